/*
 * Shows the signed-in user's profile page and lets the user change its background image. On every
 * resume it asks the presenter for user info with the cached token, and the presenter answers
 * through getUserInfoSuccess or showErrorMessage, which fill the views and switch the
 * MultiStateView. Changing the background runs as a chain: storage permission, an image picker
 * with request code 10001, Luban compression on an IO thread, then CameraUtil.beginRatioCrop on
 * the main thread. A later 6709 result stores its file in a field that getFile exposes and calls
 * presenter.changeBackGround. On success the new wallpaper is shown and copied into the cached
 * current user.
 */
package com.ralrora.cospa.activity.user;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.github.mmin18.widget.RealtimeBlurView;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.release.ShootShareActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.ShootShareBean;
import com.ralrora.cospa.bean.UpUserBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.mvp.contract.UserCenterContract;
import com.ralrora.cospa.mvp.model.UserCenterModel;
import com.ralrora.cospa.mvp.presenter.UserCenterPresenter;
import com.ralrora.cospa.utils.CameraUtil;
import com.ralrora.cospa.utils.MatisseUtils;
import com.ralrora.cospa.utils.StringUtil;
import com.ralrora.cospa.utils.ViewUtils;
import com.ralrora.cospa.view.FlowLayout;
import com.ralrora.cospa.view.MultiStateView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class UserCenterActivity extends BaseActivity<UserCenterPresenter, UserCenterModel>
        implements UserCenterContract.View {


    @BindView(R.id.user_center_imageSex)
    ImageView userCenterImageSex;
    @BindView(R.id.user_center_textName)
    TextView userCenterTextName;
    @BindView(R.id.user_center_textContent)
    TextView userCenterTextContent;
    @BindView(R.id.user_center_imageHead)
    ImageView userCenterImageHead;
    @BindView(R.id.user_center_textFansNumber)
    TextView userCenterTextFansNumber;
    @BindView(R.id.user_center_textAttentionNumber)
    TextView userCenterTextAttentionNumber;
    @BindView(R.id.user_center_infoLayout)
    FlowLayout infoLayout;
    @BindView(R.id.user_center_stateView)
    MultiStateView stateView;
    @BindView(R.id.blurringView)
    RealtimeBlurView blurringView;
    @BindView(R.id.user_center_imageBackGround)
    ImageView imageBackGround;


    /**
     * The three auth label views, in this order; getUserInfoSuccess fills them by index, so at
     * most three auth entries can be shown.
     */
    @BindViews({R.id.user_center_item_text1, R.id.user_center_item_text2, R.id.user_center_item_text3})
    List<TextView> textViews;


    /**
     * Created on first use in choicePicture and reused for later requests.
     */
    private RxPermissions rxPermissions;

    /**
     * Starts true and is cleared after the first non-empty wallpaper is loaded, so later resumes
     * do not reload the same background.
     */
    private boolean isLoadWallpaper = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the profile refreshes after returning from
        // CompleteDataActivity; with no cached user, no request is made and the state view keeps
        // its current state.
        UserBean userBean = QaqApplication.currentUser();
        if (userBean != null) {
            mPresenter.getUserInfo(userBean.getToken(), 1);
        }
    }

    //点击事件
    @OnClick({
            R.id.back,
            R.id.user_center_textChangeData,
            R.id.user_center_textChangeBg,
            R.id.right_icon

    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                onBackPressed();
                break;
            case R.id.right_icon:
                // Sharing needs the share URL from the cached app config; without it only a
                // failure toast is shown.
                AppBean appBean = QaqApplication.getAppBean();
                UserBean userBean = QaqApplication.currentUser();
                if (appBean != null && !TextUtils.isEmpty(appBean.getShareUser())) {
                    ShootShareBean shootShareBean = new ShootShareBean();
                    shootShareBean.setShareType(6);
                    shootShareBean.setTitle("快来QAQ和我聊一聊吧");
                    // With no current user the bean keeps only its type and title, with no
                    // content, URL or member id.
                    if (userBean != null) {
                        shootShareBean.setContent(getString(R.string.share_self_text));
                        // The link is the share URL with the user id as a query parameter, e.g.
                        // base "u" and id 42 give "u?id=42".
                        shootShareBean.setWebUrl(appBean.getShareUser() + "?id=" + userBean.getUserId());
                        shootShareBean.setMemberId(userBean.getUserId());
                    }
                    ShootShareActivity.startThis(this, shootShareBean);
                } else {
                    ToastShow("获取分享链接失败");
                }
                break;
            //修改资料
            case R.id.user_center_textChangeData:
                startActivity(new Intent(this, CompleteDataActivity.class));
                break;
            //修改背景
            case R.id.user_center_textChangeBg:
                choicePicture();
                break;

            default:
                break;
        }
    }

    @Override
    public void getUserInfoSuccess(UserBean bean) {
        if (bean != null) {
            QAQGlide.loadCircular(this, userCenterImageHead, bean.getAvatar());
            // An empty wallpaper always falls back to the bundled image, but a non-empty one is
            // loaded only while isLoadWallpaper is still true.
            if (TextUtils.isEmpty(bean.getWallpaper())) {
                QAQGlide.load(this, imageBackGround, R.mipmap.ic_login_bg);
            } else if (isLoadWallpaper) {
                loadBlurringImage(bean.getWallpaper());
                isLoadWallpaper = false;
            }
            ViewUtils.setSex(bean.getSex(), userCenterImageSex);
            userCenterTextName.setText(bean.getName());
            // Both counts fill the same R.string.user_center format with a label and number, and
            // the result is parsed as HTML so the resource's markup is applied.
            userCenterTextFansNumber.setText(Html.fromHtml(getString(R.string.user_center, "粉丝", String.valueOf(bean.getFollowerCount()))));
            userCenterTextAttentionNumber.setText(Html.fromHtml(getString(R.string.user_center, "关注", StringUtil.formatComma(bean.getFollowingCount()))));
            userCenterTextContent.setText(bean.getMySign());
            ArrayList<String> auths = bean.getAuth();
            int count = auths.size();
            if (count > 0) {
                // Caps the loop at the three bound views, e.g. five auth entries show only the
                // first three.
                if (count > 3) {
                    count = 3;
                }
                for (int i = 0; i < count; i++) {
                    String attr = auths.get(i);
                    TextView textView = textViews.get(i);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(attr);
                }
            }

            stateView.setViewState(MultiStateView.ViewState.CONTENT);
        } else {
            stateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    /**
     * Loads the image at low priority into the background view.
     */
    private void loadBlurringImage(String url) {
        QAQGlide.loadPriorityLow(this, imageBackGround, url);
    }

    @Override
    public void changeBackGroundSuccess(UpUserBean bean) {
        ToastShow("修改成功");
        // Shows the uploaded wallpaper straight away, since getUserInfoSuccess will not reload it
        // once isLoadWallpaper is false.
        loadBlurringImage(bean.getWallpaper());
        UserBean userBean = QaqApplication.currentUser();
        // Keeps the cached user's wallpaper in step with the server so other screens reading
        // currentUser see the new value.
        userBean.setWallpaper(bean.getWallpaper());
        QaqApplication.updateCurrentUser(userBean);
    }

    /**
     * Set only in the 6709 result branch just before changeBackGround is called; null until then.
     */
    private File file;

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public void changeBackGroundFail(String error) {
        ToastShow(error);
    }

    @Override
    public void showErrorMessage(String error) {
        stateView.setViewState(MultiStateView.ViewState.ERROR);
        ToastShow(error);
    }

    /**
     * 相册选图
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the request code choicePicture passes to MatisseUtils; only the first selected
        // path is used.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            // Flowable.just emits right away, and observeOn(Schedulers.io()) moves the map, and so
            // the Luban compression, off the main thread.
            Flowable.just(new ArrayList<>(Matisse.obtainPathResult(data)).get(0))
                    .observeOn(Schedulers.io())
                    .map(new Function<String, File>() {
                        @Override
                        public File apply(String url) throws Exception {
                            // By Luban's ignoreBy, files under 200 KB are returned without
                            // compression.
                            return Luban.with(UserCenterActivity.this)
                                    .ignoreBy(200)
                                    .get(url);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            // Switched back to the main thread before this call, since it is given
                            // the activity; any failure in compression goes to the error consumer
                            // below.
                            CameraUtil.beginRatioCrop(UserCenterActivity.this, file);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            changeBackGroundFail("图片处理失败");
                        }
                    });

        }
        // Takes the File placed in the result intent under MediaStore.EXTRA_OUTPUT and stores it
        // in the field before changeBackGround is called.
        if (requestCode == 6709 && resultCode == RESULT_OK) {
            file = (File) data.getSerializableExtra(MediaStore.EXTRA_OUTPUT);
            UserBean userBean = QaqApplication.currentUser();
            mPresenter.changeBackGround(userBean.getUserId(), userBean.getToken());
        }
    }

    /**
     * 选择图片
     */
    public void choicePicture() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // The request emits one boolean; the picker opens only when storage access is granted, and
        // a denial just shows a toast.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Request code 10001 is the one onActivityResult checks to start
                        // compression.
                        MatisseUtils.goToChoicePicture(UserCenterActivity.this,
                                10001, 1);
                    } else {
                        // 拒绝权限
                        ToastShow(getString(R.string.permission_photo));
                    }
                });
    }
}
