/*
 * Lets the user publish an entry tied to an id passed in the launching intent. The entry holds a
 * title, one picked and compressed image, an accepted-type text, a supplement text and a checkbox
 * flag. loadData reads the intent, seeds the picture grid with an add cell and registers with
 * RxBus. A "picture" event triggers choicePicture, which asks for storage permission and opens the
 * picker with request code 10001. The result arrives in onActivityResult and is compressed off the
 * main thread before setAdapter adds it to the grid. The release button hands off to the
 * presenter, and getParams_2, showDialog and releaseSuccess are the view callbacks open to it.
 */
package com.ralrora.cospa.activity.release;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.PictureAdapter;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.entity.BasePictureEntity;
import com.ralrora.cospa.mvp.contract.ReleaseEmbroiderContract;
import com.ralrora.cospa.mvp.model.ReleaseEmbroiderModel;
import com.ralrora.cospa.mvp.presenter.ReleaseEmbroiderPresenter;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.utils.MatisseUtils;
import com.ralrora.cospa.view.GridSpacingItemDecoration;
import com.ralrora.cospa.view.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import top.zibin.luban.Luban;

public class ReleaseEmbroiderActivity extends BaseActivity<ReleaseEmbroiderPresenter, ReleaseEmbroiderModel> implements ReleaseEmbroiderContract.View {

    /**
     * Set to this in loadData and used for image loading, for the adapter and for the grid layout
     * manager.
     */
    private Context context;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.release_embroider_icon)
    ImageView imageEmbroiderIcon;
    @BindView(R.id.release_embroider_name)
    TextView textEmbroiderName;
    @BindView(R.id.release_embroider_et_title)
    EditText exitTitle;
    @BindView(R.id.release_embroider_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.release_embroider_pressingCheckBox)
    CheckBox checkBox;
    @BindView(R.id.release_embroider_et_type)
    EditText editType;
    @BindView(R.id.release_embroider_et_replenish)
    EditText editReplenish;

    /**
     * Backing list for the grid: the add cell (item type 1) stays last and picked images (item
     * type 2) go before it, so adding x then y gives [x, y, add].
     */
    private ArrayList<BasePictureEntity> pictureData = new ArrayList<>();
    private PictureAdapter adapter;
    /**
     * Paths already placed in pictureData; setAdapter uses it to skip duplicates.
     */
    private ArrayList<String> saveImages = new ArrayList<>();
    private RxPermissions rxPermissions;
    private LoadingDialog dialog;
    /**
     * Sent as the "tag" value in checkParams; it is null if the intent carried no "mascotId"
     * extra.
     */
    private String id;

    @Override
    protected void loadData() {

        // Must be set before setAdapter, which builds the adapter and the layout manager from
        // context.
        context = this;
        initToolbar(toolbar, "");
        Intent intent = getIntent();
        id = intent.getStringExtra("mascotId");
        String imageUrl = intent.getStringExtra("imageUrl");
        QAQGlide.load(context, imageEmbroiderIcon, imageUrl);
        textEmbroiderName.setText("发布"+intent.getStringExtra("mascotName"));
        BasePictureEntity addEntity = new BasePictureEntity();
        addEntity.setItemType(1);
        pictureData.add(addEntity);
        // The empty list adds no images, but this first call creates the adapter and configures
        // the RecyclerView.
        setAdapter(new ArrayList<>());

        // Lets choicePicture receive "picture" events; onDestroy unregisters.
        RxBus.get().register(this);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastShow(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_embroider;
    }

    /**
     * Returns null after a toast when a required field is missing, otherwise the request map from
     * checkParams.
     */
    @Override
    public ArrayMap<String, Object> getParams_2() {
        return checkParams();
    }

    @Override
    public void showDialog() {
        // Created lazily on the first release and reused after that.
        if (dialog == null){
            dialog = new LoadingDialog(this);
        }
        dialog.showDialog();
    }

    @Override
    public void releaseSuccess() {
        // dialog is only created in showDialog, so this expects showDialog to have run first.
        dialog.dismissDialog();
        finish();
    }

    @OnClick(R.id.release_embroider_release)
    public void onViewClicked() {
        mPresenter.releaseEmbroider();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10001 matches the request code choicePicture gives the picker, and only a successful
        // result is handled.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            // Only the first returned path is used. Luban compresses it on the io scheduler and
            // leaves images below the 200 ignore threshold as they are. The resulting file reaches
            // setAdapter on the main thread, and any error is shown as a toast.
            Flowable.just(new ArrayList<>(Matisse.obtainPathResult(data)).get(0)).observeOn(Schedulers.io())
                    .map(path -> Luban.with(this).ignoreBy(200).get(path))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(file.getAbsolutePath());
                        setAdapter(images);
                    }, throwable -> showErrorMessage(throwable.getMessage()));
        }
    }

    /**
     * Checks title, then at least one adapter image, then type, and stops with a toast and null at
     * the first failure; the supplement content may be empty. On success the map holds tag, title,
     * image, content, is_fast and accept_type.
     */
    private ArrayMap<String, Object> checkParams() {

        ArrayMap<String, Object> map = new ArrayMap<>();
        //标题
        String title = exitTitle.getText().toString();
        if (TextUtils.isEmpty(title)){
            ToastShow(getString(R.string.release_mascot_title_empty));
            return null;
        }
        //图片
        if (adapter.getImages().size() == 0) {
            ToastShow(getString(R.string.embroider_image));
            return null;
        }

        //类型
        String type = editType.getText().toString();
        if (TextUtils.isEmpty(type))
        {
            ToastShow(getString(R.string.embroider_image));
            return null;
        }
        String content = editReplenish.getText().toString();

        map.put("tag", id);
        map.put("title", title);
        StringBuilder sb = new StringBuilder();
        for (String s : adapter.getImages()) {
            sb.append(s).append(",");
        }
        // Drops the trailing comma, so "a","b" becomes "a,b". This is safe because the uploaded
        // images are known to be non-empty at this point.
        map.put("image", sb.substring(0, sb.length() - 1));
        map.put("content", content);
        // Sent as an integer flag: a checked box gives 1, an unchecked one 0.
        map.put("is_fast", checkBox.isChecked() ? 1 : 0);
        map.put("accept_type",type);

        return map;
    }

    /**
     * Adds each new path as an image cell, skipping any path already in saveImages. It then either
     * builds the adapter and grid once or pushes the updated list to the existing adapter. The
     * Observable has no scheduler, so it runs synchronously and pictureData is complete before the
     * adapter step. Example: [add] with paths x and x becomes [x, add], because the second x is
     * filtered out.
     */
    public void setAdapter(ArrayList<String> path) {

        Observable.fromIterable(path).filter(s -> !saveImages.contains(s)).subscribe(s -> {
            saveImages.add(s);
            BasePictureEntity entity = new BasePictureEntity();
            entity.setItemType(2);
            entity.setUrl(s);
            // Inserts before the last item, the add cell that loadData puts in first.
            pictureData.add(pictureData.size() - 1, entity);
        });

        if (adapter == null) {
            adapter = new PictureAdapter(context, pictureData);
            adapter.setAutoUpLoad(true);
            // Five columns, matching the 5 passed to the spacing decoration.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, 30, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            // Grid deletions are passed to saveImages, which setAdapter consults for duplicates.
            adapter.setOnItemDeleteListener(i -> saveImages.remove(i));
        } else {
            adapter.setData(pictureData);
        }
    }

    /**
     * 请求存储权限，获得后打开图片选择
     */
    @Subscribe(tags = {@Tag(value = "picture")}, thread = EventThread.MAIN_THREAD)
    public void choicePicture(String type) {
        // The RxPermissions instance is made on first use and reused; the event's type argument is
        // not read.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // On grant the picker opens with request code 10001, which onActivityResult checks; on
        // denial only a toast is shown.
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        MatisseUtils.goToChoicePicture(this, 10001, 1);
                    } else {
                        ToastShow(getString(R.string.permission_photo));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in loadData, so no further bus events reach this activity.
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
