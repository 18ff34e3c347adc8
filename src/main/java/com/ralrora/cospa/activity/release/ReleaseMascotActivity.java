/*
 * Drives a form screen for publishing a new listing or editing an existing one, in one of three
 * modes (new, idle, rent) that switch which fields are shown and which are required. loadData
 * reads the launch extras, seeds the picture grid and either selects the new mode or asks the
 * presenter for the existing listing, which returns through getMascotSuccess into setMascotData.
 * Picture picking runs as a chain: an RxBus "picture" event, a storage permission request, the
 * picker, compression, cropping, and finally setAdapter. On submit, checkParams (exposed as
 * getParams_2) validates the fields in a fixed order and builds the request map. The success
 * callbacks post a "mine_tan_change" event and close the screen.
 */
package com.ralrora.cospa.activity.release;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.home.CityActivity;
import com.ralrora.cospa.activity.user.AddressActivity;
import com.ralrora.cospa.adapter.PictureAdapter;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.DemandDetailsBean;
import com.ralrora.cospa.bean.MascotBean;
import com.ralrora.cospa.bean.ReceiveAddressBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.entity.BasePictureEntity;
import com.ralrora.cospa.mvp.contract.ReleaseMascotContract;
import com.ralrora.cospa.mvp.model.ReleaseMascotModel;
import com.ralrora.cospa.mvp.presenter.ReleaseMascotPresenter;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.utils.CameraUtil;
import com.ralrora.cospa.utils.MatisseUtils;
import com.ralrora.cospa.view.GridSpacingItemDecoration;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.TypeTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;

/**
 * 发布摊子
 */
public class ReleaseMascotActivity extends BaseActivity<ReleaseMascotPresenter, ReleaseMascotModel>
        implements ReleaseMascotContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.release_mascot_recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.release_mascot_icon)
    ImageView releaseMascotIcon;
    @BindView(R.id.release_mascot_name)
    TextView releaseMascotName;
    @BindView(R.id.release_mascot_et_title)
    EditText editTitle;
    @BindView(R.id.release_mascot_et_desc)
    EditText editDesc;
    @BindView(R.id.release_mascot_et_city)
    TextView editCity;
    @BindView(R.id.release_mascot_now_unit)
    TextView nowUnit;
    @BindView(R.id.release_mascot_now_price)
    EditText editNowPrice;
    @BindView(R.id.release_mascot_original_unit)
    TextView originalUnit;
    @BindView(R.id.release_mascot_original_price)
    EditText editOriginalPrice;
    @BindView(R.id.release_mascot_pledge_price)
    EditText editPledgePrice;
    @BindView(R.id.release_mascot_send_price)
    EditText editSendPrice;
    @BindView(R.id.release_mascot_timeLayout)
    View unitLayout;
    @BindView(R.id.release_mascot_timeUnit)
    TextView textUnit;
    @BindView(R.id.release_mascot_timeTitle)
    TextView textTitle;
    @BindView(R.id.release_mascot_et_time)
    EditText editTime;
    @BindView(R.id.release_mascot_addressLayout)
    View addressLayout;
    @BindView(R.id.release_mascot_addressTitle)
    TextView addressTitle;
    @BindView(R.id.release_mascot_tv_address)
    TypeTextView textAddress;

    @BindView(R.id.release_mascot_newLayout)
    RelativeLayout newLayout;
    @BindView(R.id.release_mascot_idleLayout)
    RelativeLayout idleLayout;
    @BindView(R.id.release_mascot_rentLayout)
    RelativeLayout rentLayout;

    @BindView(R.id.pledgeLayout)
    RelativeLayout pledgeLayout;

    /**
     * Created on the first setAdapter call and bound to pictureData, so later edits to pictureData
     * plus a notify or setData call are what refresh the grid.
     */
    private PictureAdapter adapter;
    private OptionsPickerView optionsPickerView;
    private RxPermissions rxPermissions;
    private Context context;
    /**
     * Required on launch; loadData finishes the screen when it is empty, and setMascotData
     * overwrites it with the tag id of the listing being edited.
     */
    private String mascotTagId;
    /**
     * RELEASE_NEW or RELEASE_UPDATE; picks the presenter call on submit, decides whether an image
     * is required, and decides whether "id" is sent.
     */
    private int releaseType;
    /**
     * Read from the intent only in update mode and sent as "id" when updating.
     */
    private String mascotId;

    /**
     * 摊子新的
     */
    public final int NEW_MASCOT = 1;
    /**
     * 摊子空闲的
     */
    public final int UNUSED_MASCOT = 2;
    /**
     * 摊子出租
     */
    public final int RENT_MASCOT = 3;

    /**
     * 发布
     */
    public static final int RELEASE_NEW = 1;
    /**
     * 更新
     */
    public static final int RELEASE_UPDATE = 2;
    /**
     * Shared with the adapter. In a new release it starts as a single item-type-1 entry, and
     * picked images (type 2) are inserted in front of that last entry.
     */
    private ArrayList<BasePictureEntity> pictureData = new ArrayList<>();
    /**
     * The current mode (NEW_MASCOT, UNUSED_MASCOT or RENT_MASCOT), set only through setStatus;
     * checkParams and the address click both branch on it.
     */
    private int status;
    private LoadingDialog loadingDialog;

    /**
     * The extra keys must match the ones loadData reads; mascotId is only read when releaseType is
     * not RELEASE_NEW.
     */
    public static void startThis(Context context, String mascotTagId, int releaseType, String tagIcon, String tagName, String mascotId) {
        Intent intent = new Intent(context, ReleaseMascotActivity.class);
        intent.putExtra("mascotTagId", mascotTagId);
        intent.putExtra("releaseType", releaseType);
        intent.putExtra("tagIcon", tagIcon);
        intent.putExtra("tagName", tagName);
        intent.putExtra("mascotId", mascotId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_mascot;
    }

    @Override
    protected void loadData() {
        context = this;
        initToolbar(toolbar, null);
        Intent intent = getIntent();
        mascotTagId = intent.getStringExtra("mascotTagId");
        // An absent releaseType defaults to RELEASE_NEW.
        releaseType = intent.getIntExtra("releaseType", RELEASE_NEW);
        String tagIcon = intent.getStringExtra("tagIcon");
        String tagName = intent.getStringExtra("tagName");
        if (TextUtils.isEmpty(mascotTagId)) {
            finish();
        }
        releaseMascotName.setText(tagName);
        if (!TextUtils.isEmpty(tagIcon)) {
            QAQGlide.load(this, releaseMascotIcon, tagIcon);
        }
        // Called with an empty list only to build the adapter and grid once, so it inserts nothing
        // into pictureData.
        setAdapter(new ArrayList<String>());
        if (releaseType == RELEASE_NEW) {
            // This type-1 entry is the trailing item that setAdapter later inserts picked images
            // in front of.
            BasePictureEntity entity = new BasePictureEntity();
            entity.setItemType(1);
            pictureData.add(entity);
            adapter.notifyDataSetChanged();
            // 发布
            setStatus(NEW_MASCOT);
        } else {
            // 更新
            mascotId = intent.getStringExtra("mascotId");
            // Edit mode: the fields stay empty until the presenter answers through
            // getMascotSuccess, which calls setMascotData.
            mPresenter.getMascot(mascotId);
        }
        // Fetched in both modes; the result arrives in idleData and feeds the idle-condition
        // picker.
        mPresenter.getIdleData();
        // Registration makes choicePicture receive "picture" events; onDestroy unregisters it.
        RxBus.get().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 选择图片后压缩并裁剪
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            // Request 10001 comes from choicePicture. Only the first selected path is used; Luban
            // compresses it on the io thread with ignoreBy(200) as its size threshold, then the
            // crop screen is opened back on the main thread, and any error shows a toast.
            Flowable.just(new ArrayList<>(Matisse.obtainPathResult(data)).get(0))
                    .observeOn(Schedulers.io())
                    .map(path -> Luban.with(ReleaseMascotActivity.this).ignoreBy(200).get(path))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> CameraUtil.beginCrop(ReleaseMascotActivity.this, file),
                            throwable -> ToastShow("图片处理失败"));
        }

        // 裁剪结果
        if (requestCode == 6709 && resultCode == RESULT_OK) {
            // Request code 6709 is handled as the crop result; the cropped file's path goes
            // through setAdapter, which skips it if it was already added.
            File file = (File) data.getSerializableExtra("output");
            ArrayList<String> paths = new ArrayList<>();
            paths.add(file.getAbsolutePath());
            setAdapter(paths);
        }

        // 选择城市
        if (requestCode == 10003 && resultCode == 10003) {
            // For the city pick, both the request code and the result code must be 10003.
            String cityName = data.getStringExtra("city");
            editCity.setText(cityName);
        }

        // 归还地址
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            // The displayed text is name, phone and district plus address, with spaces only
            // between the first three parts; district "A" and address "B" give "...A B"-free "AB"
            // at the end.
            ReceiveAddressBean address = data.getParcelableExtra("address");
            textAddress.setText(address.getName() + " " + address.getTel() + " " + address.getDistrict() + address.getAddress());
        }
    }


    @OnClick({R.id.release_mascot_newLayout, R.id.release_mascot_rentLayout, R.id.release_mascot_idleLayout, R.id.release_mascot_et_city, R.id.release_mascot_release, R.id.release_mascot_tv_address, R.id.release_mascot_iv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.release_mascot_et_city:
                // 城市
                CityActivity.startThis(context);
                break;
            case R.id.release_mascot_release:
                // 发布
                if (QaqApplication.currentUser() == null) {
                    // Submitting needs a logged-in user; without one the screen goes to login and
                    // nothing is validated.
                    toLoginActivity();
                    return;
                }
                // The presenter call differs by releaseType, while the form data comes from
                // getParams_2 in both cases.
                if (releaseType == RELEASE_NEW) {
                    mPresenter.releaseMascot();
                } else {
                    mPresenter.updateMascot();
                }
                break;
            case R.id.release_mascot_newLayout:
                // 全新的
                setStatus(NEW_MASCOT);
                break;
            case R.id.release_mascot_idleLayout:
                // 空闲的
                setStatus(UNUSED_MASCOT);
                break;
            case R.id.release_mascot_rentLayout:
                // 租赁的
                setStatus(RENT_MASCOT);
                break;
            case R.id.release_mascot_tv_address:
            case R.id.release_mascot_iv_address:
                // 地址
                if (status == UNUSED_MASCOT) {
                    // In idle mode the address row holds the item's condition, picked from the
                    // idle options list rather than from a saved address.
                    showPopupWindow();
                } else {
                    // Other modes pick a saved address; the result comes back to onActivityResult
                    // as request 10002.
                    startActivityForResult(new Intent(this, AddressActivity.class).putExtra("is_select_address", true), 10002);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置发布方式
     */
    private void setStatus(int status) {
        // Stored first, because checkParams and the address click read this field rather than the
        // view state.
        this.status = status;
        switch (status) {
            case NEW_MASCOT:
                // The chosen option's layout is disabled and the other two are enabled, so tapping
                // the current mode again does nothing.
                newLayout.setEnabled(false);
                idleLayout.setEnabled(true);
                rentLayout.setEnabled(true);

                // 新摊子的页面
                nowUnit.setVisibility(View.GONE);
                // New mode hides unit, deposit and address, and reuses the time row as a
                // stock-quantity field.
                originalUnit.setVisibility(View.GONE);
                pledgeLayout.setVisibility(View.GONE);
                unitLayout.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.GONE);
                textTitle.setText(getString(R.string.release_mascot_repertory));
                editTime.setHint(getString(R.string.release_mascot_repertory_hint));
                textUnit.setText(getString(R.string.release_mascot_unit));
                break;
            case UNUSED_MASCOT:
                newLayout.setEnabled(true);
                idleLayout.setEnabled(false);
                rentLayout.setEnabled(true);

                // Idle mode hides the time row and reuses the address row, with its title and
                // hint, as the condition field.
                nowUnit.setVisibility(View.GONE);
                originalUnit.setVisibility(View.GONE);
                pledgeLayout.setVisibility(View.GONE);
                unitLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
                textTitle.setText(getString(R.string.release_mascot_status));
                editTime.setHint(getString(R.string.release_mascot_status_hint));
                addressTitle.setText(getString(R.string.release_mascot_status));
                textAddress.setHint(getString(R.string.release_mascot_status_hint));
                break;
            case RENT_MASCOT:
                newLayout.setEnabled(true);
                idleLayout.setEnabled(true);
                rentLayout.setEnabled(false);

                // Rent mode shows every optional row: price units, deposit, the time row as a
                // lease term in days, and the return address.
                nowUnit.setVisibility(View.VISIBLE);
                originalUnit.setVisibility(View.VISIBLE);
                pledgeLayout.setVisibility(View.VISIBLE);
                unitLayout.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.VISIBLE);
                textTitle.setText(getString(R.string.release_mascot_time));
                editTime.setHint(getString(R.string.release_mascot_time_hint));
                textUnit.setText(getString(R.string.release_mascot_day));
                addressTitle.setText(getString(R.string.release_mascot_address));
                textAddress.setHint(getString(R.string.release_mascot_address_hint));
                break;
            default:
                break;
        }
    }

    /**
     * 设置更新的时候的
     */
    public void setMascotData(DemandDetailsBean detailsBean) {
        // Fills the form from an existing listing; the tag id replaces the one passed at launch.
        mascotTagId = detailsBean.getTagId();
        releaseMascotName.setText(detailsBean.getTag());
        QAQGlide.load(this, releaseMascotIcon, detailsBean.getIcon());
        editTitle.setText(detailsBean.getTitle());
        editDesc.setText(detailsBean.getContent());
        // Existing remote images are added as type-2 entries marked not uploaded and registered
        // with the adapter, but they are not put in saveImages.
        if (detailsBean.getImage() != null && detailsBean.getImage().size() > 0) {
            // 加入图片
            for (String path : detailsBean.getImage()) {
                // 加入图片
                BasePictureEntity entity = new BasePictureEntity();
                entity.setItemType(2);
                entity.setUrl(path);
                entity.setUpload(false);
                pictureData.add(entity);
                adapter.setIsUpload(path);
            }
        }
        // The add entry is appended only below nine images; with exactly nine, the grid has no add
        // entry.
        if (detailsBean.getImage() == null || detailsBean.getImage().size() < 9) {
            BasePictureEntity entity = new BasePictureEntity();
            entity.setItemType(1);
            pictureData.add(entity);
        }
        adapter.notifyDataSetChanged();
        editCity.setText(detailsBean.getDeliverAddress());
        editNowPrice.setText(detailsBean.getPrice());
        editOriginalPrice.setText(detailsBean.getOriginPrice());
        editSendPrice.setText(detailsBean.getFreight());
        editTime.setText(String.valueOf(detailsBean.getQty()));
        // Only the listing's own mode stays visible, so the mode cannot be switched while editing;
        // any type other than 1 or 2 is shown as rent.
        if (detailsBean.getType() == NEW_MASCOT) {
            setStatus(NEW_MASCOT);
            newLayout.setVisibility(View.VISIBLE);
            idleLayout.setVisibility(View.GONE);
            rentLayout.setVisibility(View.GONE);
        } else if (detailsBean.getType() == UNUSED_MASCOT) {
            setStatus(UNUSED_MASCOT);
            // In idle mode the condition is stored in the address text view, where checkParams
            // reads it back.
            textAddress.setText(String.valueOf(detailsBean.getCondition()));
            newLayout.setVisibility(View.GONE);
            idleLayout.setVisibility(View.VISIBLE);
            rentLayout.setVisibility(View.GONE);
        } else {
            setStatus(RENT_MASCOT);
            newLayout.setVisibility(View.GONE);
            idleLayout.setVisibility(View.GONE);
            rentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null after showing a toast at the first failed check, in the order title,
     * description, city, current price, original price, freight, images, then the mode-specific
     * fields. Otherwise it returns the full request map.
     */
    private ArrayMap<String, Object> checkParams() {
        ArrayMap<String, Object> params;
        String title = editTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastShow(getString(R.string.release_mascot_title_empty));
            return null;
        }
        String content = editDesc.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastShow(getString(R.string.release_mascot_content_empty));
            return null;
        }
        String city = editCity.getText().toString();
        if (TextUtils.isEmpty(city)) {
            ToastShow(getString(R.string.release_mascot_city_empty));
            return null;
        }
        String price = editNowPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            ToastShow(getString(R.string.release_mascot_price_empty));
            return null;
        }
        // Text like "." is rejected through the catch; a value of 0 passes, only negatives are
        // rejected.
        float priceValue;
        try {
            priceValue = Float.valueOf(price);
        } catch (NumberFormatException e) {
            ToastShow("请填入正确的现价");
            return null;
        }
        if (priceValue < 0) {
            ToastShow("现价不能小于0");
            return null;
        }
        // Original price and freight are only checked for being non-empty and are sent as typed,
        // without number parsing.
        String originPrice = editOriginalPrice.getText().toString();
        if (TextUtils.isEmpty(originPrice)) {
            ToastShow(getString(R.string.release_mascot_origin_price_empty));
            return null;
        }

        String freight = editSendPrice.getText().toString();
        if (TextUtils.isEmpty(freight)) {
            ToastShow(getString(R.string.release_mascot_send_empty));
            return null;
        }
        // The map starts from HttpUtils.getUserParams(), and the form fields are added on top of
        // it.
        params = HttpUtils.getUserParams();
        // Images are joined with commas and the trailing comma is cut off, e.g. "a" and "b" give
        // "a,b," and then "a,b".
        if (adapter != null && adapter.getImages() != null && adapter.getImages().size() > 0) {
            StringBuilder images = new StringBuilder();
            for (String url : adapter.getImages()) {
                images.append(url);
                images.append(",");
            }
            params.put("image", images.toString().substring(0, images.length() - 1));
        } else {
            // Having no images is an error only for a new release; an update is sent without an
            // "image" key.
            if (releaseType != RELEASE_UPDATE) {
                ToastShow("请至少上传一张图片");
                return null;
            }
        }


        // New mode requires a whole-number stock above zero: "0" is rejected by the check, "abc"
        // and "2.5" by the catch, and "3" is sent as the string "3".
        if (status == NEW_MASCOT) {
            String time = editTime.getText().toString();
            if (TextUtils.isEmpty(time)) {
                ToastShow(getString(R.string.release_mascot_repertory_empty));
                return null;
            }
            try {
                if (Integer.valueOf(time) <= 0) {
                    ToastShow("库存数量不能小于0");
                    return null;
                }
            } catch (Exception e) {
                ToastShow("请填入正确的库存数量");
                return null;
            }
            params.put("qty", time);
        } else if (status == UNUSED_MASCOT) {
            // Idle mode sends the condition text taken from the address row.
            String address = textAddress.getText().toString();
            if (TextUtils.isEmpty(address)) {
                ToastShow(getString(R.string.release_mascot_status_empty));
                return null;
            }
            params.put("condition", address);
        } else if (status == RENT_MASCOT) {
            // Rent mode requires deposit, lease term and return address to be non-empty, and sends
            // them as typed.
            String pledge = editPledgePrice.getText().toString();
            if (TextUtils.isEmpty(pledge)) {
                ToastShow(getString(R.string.release_mascot_deposit));
                return null;
            }
            String time = editTime.getText().toString();
            if (TextUtils.isEmpty(time)) {
                ToastShow(getString(R.string.release_mascot_time_empty));
                return null;
            }
            String address = textAddress.getText().toString();
            if (TextUtils.isEmpty(address)) {
                ToastShow(getString(R.string.release_mascot_address_empty));
                return null;
            }
            params.put("deposit", pledge);
            params.put("lease_term", time);
            params.put("receive_address", address);
        }
        // The common fields are added after the mode checks, so they are sent only when every
        // check has passed.
        params.put("tag", mascotTagId);
        params.put("title", title);
        params.put("freight", freight);
        // The mode is sent as its int value: 1 new, 2 idle, 3 rent.
        params.put("type", status);
        params.put("origin_price", originPrice);
        params.put("price", price);
        params.put("deliver_address", city);
        params.put("content", content);
        // The listing id is sent only when updating.
        if (releaseType == RELEASE_UPDATE) {
            params.put("id", mascotId);
        }

        return params;

    }

    /**
     * Paths already inserted by setAdapter, used to drop duplicates; the grid's delete listener
     * removes entries by position.
     */
    private ArrayList<String> saveImages = new ArrayList<>();

    /**
     * 初始化适配器
     */
    public void setAdapter(final ArrayList<String> images) {
        // Each path not already in saveImages is recorded and inserted just before the last
        // pictureData entry, so a non-empty list needs pictureData to already hold at least one
        // entry.
        Observable.fromIterable(images)
                .filter(path -> !saveImages.contains(path))
                .subscribe(path -> {
                    saveImages.add(path);
                    BasePictureEntity entity = new BasePictureEntity();
                    entity.setItemType(2);
                    entity.setUrl(path);
                    pictureData.add(pictureData.size() - 1, entity);
                });
        // The grid and its five-column layout are built only once; later calls just hand the same
        // list to the adapter again.
        if (adapter == null) {
            adapter = new PictureAdapter(context, pictureData);
            adapter.setAutoUpLoad(true);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, 30, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            // A deleted grid index is removed from saveImages only when it is in range, so the
            // same path can later be picked again.
            adapter.setOnItemDeleteListener(index -> {
                if (saveImages != null) {
                    if (saveImages.size() > index) {
                        saveImages.remove(index);
                    }
                }
            });
        } else {
            adapter.setData(pictureData);
        }
    }

    /**
     * 选择照片
     */
    @Subscribe(tags = {@Tag("picture")}, thread = EventThread.MAIN_THREAD)
    public void choicePicture(String tag) {
        // The RxPermissions helper is created on first use and reused on later picks.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // Only when storage permission is granted does the picker open with request 10001, which
        // onActivityResult handles; on denial a toast is shown.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // 跳转界面
                        MatisseUtils.goToChoicePicture(ReleaseMascotActivity.this, 10001, 1);
                    } else {
                        ToastShow(getString(R.string.permission_photo));
                    }
                });
    }

    /**
     * Idle condition options, replaced by idleData once the presenter returns them.
     */
    private ArrayList<String> idel = new ArrayList<>();

    /**
     * The picker is built and filled on the first call and reused after that; a chosen index is
     * looked up in idel and written into the address row.
     */
    private void showPopupWindow() {
        if (optionsPickerView == null) {
            optionsPickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) ->
                    textAddress.setText(idel.get(options1))).build();
            optionsPickerView.setPicker(idel);
        }
        optionsPickerView.show();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in loadData, so events stop reaching a destroyed screen.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public ArrayMap<String, Object> getParams_2() {
        // Exposes checkParams through the contract; a null result means a check failed and a toast
        // was already shown.
        return checkParams();
    }

    @Override
    public void showErrorMessage(String msg) {
        hiddenDialog();
        ToastShow(msg);
    }

    @Override
    public void getMascotSuccess(DemandDetailsBean bean) {
        // A null bean leaves the form empty and only closes the loading dialog.
        if (bean != null) {
            setMascotData(bean);
            hiddenDialog();
        } else {
            hiddenDialog();
        }
    }

    @Override
    public void releaseSuccess(MascotBean bean) {
        hiddenDialog();
        ToastShow("发布成功");
        // Tells other screens that listen on "mine_tan_change" that a listing was published, then
        // closes this one.
        RxBus.get().post("mine_tan_change", "摊摊发布");
        finish();
    }

    @Override
    public void updateMascotSuccess(TanBean tanBean) {
        hiddenDialog();
        ToastShow("更新成功");
        // Same event tag as for a new release, with a different payload text for an update.
        RxBus.get().post("mine_tan_change", "摊摊更新");
        finish();
    }

    @Override
    public void idleData(ArrayList<String> idle) {
        // Keeps the presenter's list as the option source for showPopupWindow.
        this.idel = idle;
    }

    @Override
    public void showDialog() {
        // The dialog is created lazily and reused; hiddenDialog closes it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showDialog();
    }

    private void hiddenDialog() {
        if (loadingDialog != null) {
            // Dismisses only a showing dialog, so calling it before showDialog, or twice, does
            // nothing.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
