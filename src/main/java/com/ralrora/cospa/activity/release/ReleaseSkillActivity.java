/*
 * Shows a form for publishing a new skill or editing an existing one, with the form rows held by a
 * ReleaseSkillAdapter in a RecyclerView. In new mode loadData asks the presenter for the property
 * rows at once; in update mode it first fetches the saved skill, keeps it and its tag id, and only
 * then requests the rows, after which the adapter is built and filled from the saved data. The
 * presenter reads the tag id and submitted fields back through getSkillTagId and getReleaseParams.
 * Pictures flow from an RxBus "picture" event through a permission request, the picker,
 * compression and a second activity result into the adapter; a city result arrives the same way. A
 * successful publish or update posts on "mine_tan_change" and leaves the screen.
 */
package com.ralrora.cospa.activity.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.ReleaseSkillAdapter;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.DemandDetailsBean;
import com.ralrora.cospa.bean.ReleaseSkillCityBean;
import com.ralrora.cospa.bean.ReleaseSkillExtendBean;
import com.ralrora.cospa.bean.ReleaseSkillFootBean;
import com.ralrora.cospa.bean.ReleaseSkillHeadBean;
import com.ralrora.cospa.bean.ReleaseSkillPropertyBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.bean.TanPropertyBean;
import com.ralrora.cospa.entity.BasePictureEntity;
import com.ralrora.cospa.entity.BaseReleaseSkillEntity;
import com.ralrora.cospa.mvp.contract.ReleaseSkillContract;
import com.ralrora.cospa.mvp.model.ReleaseSkillModel;
import com.ralrora.cospa.mvp.presenter.ReleaseSkillPresenter;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.utils.CameraUtil;
import com.ralrora.cospa.utils.MatisseUtils;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.MultiStateView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;

/*发布技能*/
public class ReleaseSkillActivity extends BaseActivity<ReleaseSkillPresenter, ReleaseSkillModel> implements ReleaseSkillContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.release_skill_icon)
    ImageView releaseSkillIcon;
    @BindView(R.id.release_skill_name)
    TextView releaseSkillName;
    @BindView(R.id.release_skill_recycleView)
    RecyclerView recycleView;
    @BindView(R.id.release_skill_stateView)
    MultiStateView stateView;

    /**
     * loadData and onViewClicked branch on RELEASE_NEW, while getReleaseParams,
     * getSkillPropertySuccess and the retry branch test for RELEASE_UPDATE.
     */
    public static final int RELEASE_NEW = 1;
    public static final int RELEASE_UPDATE = 2;
    /**
     * skillTagId starts as the launch extra but is replaced by the saved skill's tag id in update
     * mode, and that value is what the presenter and the submitted params see.
     */
    private int skillType, releaseType;
    private String skillTagId, skillId;
    private LoadingDialog loadingDialog;
    private RxPermissions rxPermissions;
    private ReleaseSkillAdapter adapter;
    /**
     * Saved skill, null until getSkillSuccess receives non-null data; retry uses this null check
     * to decide whether to fetch the skill again.
     */
    private DemandDetailsBean detailsBean;

    /**
     * skill_id is read only in update mode, where it is passed to getSkill and sent as the id
     * param; tag_icon and tag_name only fill the header.
     */
    public static void startThis(Context context, String skill_tag_id, int skill_type, int type, String tag_icon, String tag_name, String skill_id) {
        Intent intent = new Intent(context, ReleaseSkillActivity.class);
        intent.putExtra("skillTagId", skill_tag_id);
        intent.putExtra("skillType", skill_type);
        intent.putExtra("releaseType", type);
        intent.putExtra("tagIcon", tag_icon);
        intent.putExtra("tagName", tag_name);
        intent.putExtra("skillId", skill_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_skill;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, null);
        Intent intent = getIntent();
        skillTagId = intent.getStringExtra("skillTagId");
        // skillType defaults to 4 when the extra is absent, and releaseType defaults to new mode.
        skillType = intent.getIntExtra("skillType", 4);
        releaseType = intent.getIntExtra("releaseType", RELEASE_NEW);
        skillId = intent.getStringExtra("skillId");
        String tagIcon = intent.getStringExtra("tagIcon");
        String tagName = intent.getStringExtra("tagName");
        // finish only schedules closing and does not return, so the header, the presenter request
        // and the RxBus registration below still run when the tag id is empty.
        if (TextUtils.isEmpty(skillTagId)) {
            finish();
        }
        releaseSkillName.setText(tagName);
        if (!TextUtils.isEmpty(tagIcon)) {
            QAQGlide.load(this, releaseSkillIcon, tagIcon);
        }
        if (releaseType == RELEASE_NEW) {
            mPresenter.getSkillProperty();
        } else {
            mPresenter.getSkill(skillId);
        }
        // Registration lets choicePicture receive "picture" events; onDestroy undoes it.
        RxBus.get().register(this);
    }

    /**
     * Runs on every successful property load, including after a retry, replacing the adapter and
     * layout manager each time.
     */
    private void setAdapter(ArrayList<BaseReleaseSkillEntity> releaseSkillList) {
        adapter = new ReleaseSkillAdapter(this, releaseSkillList, skillType);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycleView.setAdapter(adapter);
    }

    /**
     * Turns the saved skill into form rows and requires setAdapter to have run. Rows go head,
     * city, detail rows, foot: a type 4 skill with 2 properties and 1 explain entry gives 6 rows,
     * while any other type gives head, city, one budget row and foot, 4 rows.
     */
    private void prepareSkillData(DemandDetailsBean data) {
        adapter.setReleaseType(RELEASE_UPDATE);
        ArrayList<BaseReleaseSkillEntity> releaseSkillList = new ArrayList<>(0);
        //头部
        ReleaseSkillHeadBean head = new ReleaseSkillHeadBean();
        head.setTitleString(data.getTitle());
        if (data.getImage() != null && data.getImage().size() > 0) {
            for (String url : data.getImage()) {
                BasePictureEntity basePictureEntity = new BasePictureEntity();
                // Saved images are added as URLs with upload false and item type 2; none are added
                // when the list is null or empty.
                basePictureEntity.setUpload(false);
                basePictureEntity.setItemType(2);
                basePictureEntity.setUrl(url);
                head.getImageList().add(basePictureEntity);
            }
        }
        releaseSkillList.add(head);

        //城市
        ReleaseSkillCityBean cityBean = new ReleaseSkillCityBean();
        if (data.getCity() != null && data.getCity().size() > 0) {
            // The city row is added even when the saved skill has no cities.
            cityBean.getCityList().addAll(data.getCity());
        }
        releaseSkillList.add(cityBean);

        //属性
        if (data.getType() == 4) {
            if (data.getProperty() != null && data.getProperty().size() > 0) {
                for (TanPropertyBean propertyBean : data.getProperty()) {
                    ReleaseSkillPropertyBean skillPropertyBean = new ReleaseSkillPropertyBean();
                    skillPropertyBean.setId(propertyBean.getId());
                    skillPropertyBean.setName(propertyBean.getName());
                    skillPropertyBean.setPrice(propertyBean.getPrice());
                    skillPropertyBean.setOriginPrice(propertyBean.getOriginPrice());
                    // Every property saved with the skill starts checked.
                    skillPropertyBean.setCheck(true);
                    skillPropertyBean.setDesc(propertyBean.getDesc());
                    releaseSkillList.add(skillPropertyBean);
                }
            }
            if (data.getExplain() != null && data.getExplain().size() > 0) {
                for (DemandDetailsBean.ExplainBean explainBean : data.getExplain()) {
                    ReleaseSkillExtendBean skillExtendBean = new ReleaseSkillExtendBean();
                    skillExtendBean.setId(explainBean.getId());
                    skillExtendBean.setName(explainBean.getName());
                    skillExtendBean.setEditString(explainBean.getValue());
                    releaseSkillList.add(skillExtendBean);
                }
            }
        } else {
            // Types other than 4 get one text row with id 2, labelled 预算 (budget), prefilled with
            // the saved price.
            ReleaseSkillExtendBean skillExtendBean = new ReleaseSkillExtendBean();
            skillExtendBean.setId(2);
            skillExtendBean.setName("预算");
            skillExtendBean.setEditString(data.getPrice());
            releaseSkillList.add(skillExtendBean);
        }

        //尾部
        ReleaseSkillFootBean foot = new ReleaseSkillFootBean();
        foot.setContent(data.getContent());
        releaseSkillList.add(foot);

        adapter.setUpdateData(releaseSkillList);
    }

    @Override
    public String getSkillTagId() {
        return skillTagId;
    }

    @Override
    public ArrayMap<String, Object> getReleaseParams() {
        // A null map from the adapter is returned as is, without tag or id; otherwise the tag is
        // always added and the id only in update mode.
        ArrayMap<String, Object> stringObjectArrayMap = adapter.releaseSkill();
        if (stringObjectArrayMap != null) {
            stringObjectArrayMap.put("tag", skillTagId);
            if (releaseType == RELEASE_UPDATE) {
                stringObjectArrayMap.put("id", skillId);
            }
        }
        return stringObjectArrayMap;
    }

    @Override
    public void showErrorMessage(String message) {
        // Any presenter error swaps the content for the error state, whose refresh button is
        // handled in onViewClicked; the loading dialog is not hidden here.
        ToastShow(message);
        stateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    @Override
    public void getSkillSuccess(DemandDetailsBean data) {
        // Null data does nothing and leaves the state view as it was; otherwise the server's tag
        // id replaces the launch value before the rows are requested.
        if (data != null) {
            detailsBean = data;
            skillTagId = data.getTagId();
            mPresenter.getSkillProperty();
        }
    }

    @Override
    public void getSkillPropertySuccess(ArrayList<BaseReleaseSkillEntity> releaseSkillList) {
        setAdapter(releaseSkillList);
        stateView.setViewState(MultiStateView.ViewState.CONTENT);
        // In update mode the rows are filled only after the adapter exists, since prepareSkillData
        // writes into it.
        if (releaseType == RELEASE_UPDATE){
            prepareSkillData(detailsBean);
        }
    }

    @Override
    public void releaseSuccess() {
        hiddenDialog();
        ToastShow("发布成功");
        // Subscribers of mine_tan_change are notified; the payload text tells a release apart from
        // an update.
        RxBus.get().post("mine_tan_change", "摊摊发布");
        onBackPressed();
    }

    @Override
    public void releaseFail(String message) {
        hiddenDialog();
        ToastShow(message);
    }

    @Override
    public void updateSkillSuccess(TanBean data) {
        hiddenDialog();
        ToastShow("更新成功");
        RxBus.get().post("mine_tan_change", "摊摊更新");
        onBackPressed();
    }

    @OnClick({R.id.release_skill_iv_release, R.id.error_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.release_skill_iv_release:
                // Without a logged-in user the login screen opens and no request is made.
                if (QaqApplication.currentUser() == null){
                    toLoginActivity();
                    return;
                }
                if (releaseType == RELEASE_NEW) {
                    mPresenter.releaseSkill();
                } else {
                    mPresenter.updateSkill();
                }
                break;
            case R.id.error_refresh:
                // Retry fetches the skill again in UPDATE mode if it has not loaded yet; otherwise it loads the form.
                stateView.setViewState(MultiStateView.ViewState.LOADING);
                if (releaseType == RELEASE_UPDATE && detailsBean == null) {
                    mPresenter.getSkill(skillId);
                } else {
                    mPresenter.getSkillProperty();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the picker opened in choicePicture: only the first picked path is used, Luban
        // compresses it on an io thread while skipping files under 200 KB, and the file is passed
        // to CameraUtil.beginCrop on the main thread. Errors are only printed.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            Flowable.just(new ArrayList<>(Matisse.obtainPathResult(data)).get(0))
                    .subscribeOn(Schedulers.io())
                    .map(url -> Luban.with(ReleaseSkillActivity.this).ignoreBy(200).get(url))
                    .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                CameraUtil.beginCrop(ReleaseSkillActivity.this, file);
                            }
                        }, Throwable::printStackTrace);
        }
        if (requestCode == 6709 && resultCode == Activity.RESULT_OK) {
            // A result under 6709 carries a File in EXTRA_OUTPUT; its absolute path is handed to
            // the adapter as a one-item list, which needs the adapter to exist.
            File file = (File) data.getSerializableExtra(MediaStore.EXTRA_OUTPUT);
            ArrayList<String> selectList = new ArrayList<>();
            selectList.add(file.getAbsolutePath());
            adapter.setSelectPicture(selectList);
        }
        // City results need both request and result code 10003 and are dropped if the rows have
        // not loaded yet.
        if (requestCode == 10003 && resultCode == 10003) {
            if (adapter != null) {
                String city = data.getStringExtra("city");
                adapter.setCityViewHolder(city);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops bus events from reaching a destroyed activity.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("picture")}, thread = EventThread.MAIN_THREAD)
    public void choicePicture(String test) {
        if (rxPermissions == null){
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions =new RxPermissions(this);
        ReleaseSkillActivity activity = this;
        // Storage permission is requested on every event; when granted, the picker opens for one
        // picture under request code 10001, handled in onActivityResult. The event's string is not
        // used.
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe((Boolean b) -> {
            if (b) {
                MatisseUtils.goToChoicePicture(activity, 10001, 1);
            } else {
                // Oups permission denied
                ToastShow(activity.getString(R.string.permission_photo));
            }
        });
    }

    @Override
    public void showDialog() {
        // The dialog is created once and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setLoadingTextView(getString(R.string.loading));
        loadingDialog.show();
    }

    private void hiddenDialog() {
        // Does nothing when the dialog was never created or is already hidden, so both success and
        // failure paths can call it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
