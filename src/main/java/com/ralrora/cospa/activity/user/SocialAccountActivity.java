/*
 * Lets the logged-in user see and add QQ, WeChat and Weibo logins on their account. On load it
 * asks the presenter for the bind state, and showBindInformation turns each returned flag into a
 * row label. Tapping a row checks that the app is installed and that the row is not already
 * labelled bound, then runs authorization through UMShareAPI. On completion the openid and access
 * token go to the presenter, whose bindSuccess or bindFail callback closes the loading dialog;
 * success also re-reads the bind state. The type field carries the chosen platform code from
 * getThirdAuthor into the authorization callback.
 */
package com.ralrora.cospa.activity.user;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.IsBindBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.mvp.contract.SocialAccountContract;
import com.ralrora.cospa.mvp.model.SocialAccountModel;
import com.ralrora.cospa.mvp.presenter.SocialAccountPresenter;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.utils.SystemUtil;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.MultiStateView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SocialAccountActivity extends BaseActivity<SocialAccountPresenter, SocialAccountModel> implements SocialAccountContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolBar;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;//多状态视图


    @BindView(R.id.qqBindText)
    TextView qqBindText;//QQ
    @BindView(R.id.wxBindText)
    TextView wxBindText;//微信
    @BindView(R.id.wbBindText)
    TextView wbBindText;//微博


    /**
     * Read from the application at load time. When it is null, no bind state is requested, and
     * bind requests carry no user_id or token.
     */
    private UserBean userBean;
    /**
     * Platform code "1", "2" or "3", set in getThirdAuthor before authorization starts and read
     * later in onComplete as the "type" parameter. Each new tap overwrites it.
     */
    private String type;
    /**
     * Created on first use by showDialog and reused afterwards.
     */
    private LoadingDialog loadingDialog;//等待框

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_account;
    }

    @Override
    protected void loadData() {
        initToolbar(toolBar,"社交账号绑定");
        userBean = QaqApplication.currentUser();

        // Without a user, no request is made and no view state is set here.
        if (userBean != null){
            mPresenter.getBindInformation(userBean.getUserId(),userBean.getToken());
        }

    }

    @OnClick({R.id.qqLayout,R.id.weixinLayout,R.id.weiboLayout})
    public void onClick(View view){
        // Each row passes a platform number to deleteAuthor: QQ is 1, WeChat is 2 and Weibo is 3.
        switch (view.getId()){
            case R.id.qqLayout://QQ绑定
                deleteAuthor(1);
                break;
            case R.id.weixinLayout://微信
                deleteAuthor(2);
                break;
            case R.id.weiboLayout://微博
                deleteAuthor(3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so the SDK can deliver the authorization outcome to
        // the listener registered in getThirdAuthor.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 点击授权绑定
     *
     * @param type 1:qq 2:微信 3:微博
     */
    private void deleteAuthor(int type) {
        // Each platform is gated on its app package being installed, and a missing app only shows
        // a toast. A number other than 1 to 3 passes these checks and then matches no case in the
        // switch, so nothing happens.
        if (type == 1 && !SystemUtil.isPkgInstalled(this, "com.tencent.mobileqq")) {
            ToastShow("请先安装QQ");
            return;
        }
        if (type == 2 && !SystemUtil.isPkgInstalled(this,"com.tencent.mm")){
            ToastShow("请先安装微信");
            return;
        }

        if (type == 3 && !SystemUtil.isPkgInstalled(this,"com.sina.weibo")){
            ToastShow("请先安装新浪微博");
            return;
        }
        // The row label doubles as the bind state. Once showBindInformation has set a row to
        // "已绑定", tapping that row returns without starting authorization.
        switch (type) {
            case 1:
                if ("已绑定".equals(qqBindText.getText().toString())) {
                    return;
                }
                getThirdAuthor(SHARE_MEDIA.QQ);
                break;
            case 2:
                if ("已绑定".equals(wxBindText.getText().toString())) {
                    return;
                }
                getThirdAuthor(SHARE_MEDIA.WEIXIN);
                break;
            case 3:
                if ("已绑定".equals(wbBindText.getText().toString())) {
                    return;
                }
               getThirdAuthor(SHARE_MEDIA.SINA);
                break;
        }
    }



    @Override
    public void showErrorMessage(String message) {
        ToastShow(message);
        multiStateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    @Override
    public void showBindInformation(IsBindBean entity) {
        // A null entity shows the error state. Otherwise each openid flag sets its row label and
        // the content becomes visible.
        if (entity != null) {
            setBindText(entity.getQqOpenid(),qqBindText);
            setBindText(entity.getWxOpenid(),wxBindText);
            setBindText(entity.getWbOpenid(),wbBindText);
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.ERROR);
        }
    }

    @Override
    public void bindSuccess(String message) {
        hiddenDialog();
        ToastShow(message);

        // Fetching again refreshes the labels, and so updates the already-bound check in
        // deleteAuthor.
        if (userBean != null){
            mPresenter.getBindInformation(userBean.getUserId(),userBean.getToken());
        }
    }

    @Override
    public void bindFail(String message) {
        hiddenDialog();
        ToastShow(message);
    }

    /**
     * Only a flag of exactly 1 counts as bound; 0 or any other value shows the tap-to-bind text.
     * For example, flags qq=1, wx=0, wb=2 mark only the QQ row as bound.
     */
    public void setBindText(int openId, TextView textView) {
        if (openId == 1) {
            textView.setText("已绑定");
        } else {
            textView.setText("点击绑定");
        }
    }

    /**
     * Checks the install state again for each platform. Here Weibo is checked through
     * UMShareAPI.isInstall instead of by package name. A platform not listed leaves type at its
     * previous value.
     */
    private void getThirdAuthor(SHARE_MEDIA share_media){

        if (share_media == SHARE_MEDIA.QQ){
            if (!SystemUtil.isPkgInstalled(this, "com.tencent.mobileqq")) {
                ToastShow("请先安装QQ");
                return;
            }
            type = "1";
        }
        if (share_media == SHARE_MEDIA.WEIXIN){
            if (!SystemUtil.isPkgInstalled(this,"com.tencent.mm")){
                ToastShow("请先安装微信");
                return;
            }
            type = "2";
        }

        if (share_media == SHARE_MEDIA.SINA){
            if (!UMShareAPI.get(this).isInstall(this,SHARE_MEDIA.SINA)){
                ToastShow("请先安装新浪微博");
                return;
            }
            type = "3";
        }

        // The dialog appears before authorization. onError and onCancel dismiss it directly; after
        // onComplete it stays up until the presenter answers through bindSuccess or bindFail.
        showDialog();
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e("devlog","授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                ArrayMap<String, Object> params = HttpUtils.getParams();
                if (userBean != null){
                    params.put("user_id",userBean.getUserId());
                    params.put("token",userBean.getToken());
                }

                // Weibo returns its account id under "uid", while QQ and WeChat use "openid". All
                // three are sent under the same "openid" key.
                if (share_media == SHARE_MEDIA.QQ){
                    params.put("openid",map.get("openid"));
                } else if (share_media == SHARE_MEDIA.SINA){
                    params.put("openid",map.get("uid"));
                } else if (share_media == SHARE_MEDIA.WEIXIN){
                    params.put("openid",map.get("openid"));
                }

                params.put("access_token",map.get("access_token"));
                // The type field set before authorization tells the server which platform the
                // openid belongs to.
                params.put("type",type);

                mPresenter.bindThirdAccount(params);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                hiddenDialog();
                ToastShow("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                hiddenDialog();
                ToastShow("授权已取消");
            }
        });
    }

    private void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setLoadingTextView("正在绑定");
        }
        loadingDialog.show();
    }

    private void hiddenDialog(){
        // Calling this with no dialog created, or with the dialog already hidden, does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
}
