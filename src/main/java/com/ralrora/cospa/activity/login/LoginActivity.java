/*
 * Hosts the login flow. It chooses between the first-run guide and the login screens, and it swaps
 * lazily created fragments in one container. It also turns a user record handed in by those
 * fragments into a logged-in session. loadData starts a config request while the login screens are
 * up. prepareLogin and the config callback share isAppBeanPrepare and pendingUser, so whichever of
 * the two finishes second carries the login forward. Login stores the user, signs into the chat
 * service unless already connected, reports a saved push token and ends in toMainActivity.
 */
package com.ralrora.cospa.activity.login;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.home.MainActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.ChatUserBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.dialog.AgreementPopWindow;
import com.ralrora.cospa.fragment.login.BindPhoneFragment;
import com.ralrora.cospa.fragment.login.FindPassWordFragment;
import com.ralrora.cospa.fragment.login.LoginFragment;
import com.ralrora.cospa.fragment.login.LoginMainFragment;
import com.ralrora.cospa.fragment.login.RegisterFragment;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.utils.MD5Util;
import com.ralrora.cospa.utils.ShareProUtil;
import com.ralrora.cospa.utils.Snail;
import com.ralrora.cospa.utils.SystemUtil;
import com.ralrora.cospa.utils.Utils;
import com.ralrora.cospa.utils.helper.HMSPushHelper;
import com.ralrora.cospa.utils.helper.PushHelper;
import com.ralrora.cospa.view.LoadingDialog;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.login_iv_imageBg)
    ImageView imageBg;
    @BindView(R.id.login_iv_cover)
    ImageView pinkCover;
    private AgreementPopWindow agreementPopWindow;
    private Disposable disposable;
    private ObjectAnimator backgroundAnim;
    private ObjectAnimator coverAnim;
    /**
     * When true, back on the main screen and a finished login both just close this activity,
     * skipping the exit prompt and MainActivity.
     */
    private boolean isNormal = false;
    private boolean isOtherDevice = false;
    public ArrayMap<String, Object> bindType;
    private LoginMainFragment loginMainFragment;
    private RegisterFragment registerFragment;
    private BindPhoneFragment bindPhoneFragment;
    private LoginFragment loginFragment;
    private FindPassWordFragment findPassWordFragment;

    public static void startThis(Context context, boolean isNormal) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isNormal", isNormal);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void loadData() {
        // The guide flag defaults to true, so on a first run with nothing stored the guide opens.
        // This activity then finishes without adding fragments or requesting config.
        if (ShareProUtil.getInstance().getBooleanValue("IS_START_LOADING_GUIDE", true)) {
            LoadingActivity.startThis(this);
            finish();
        } else {
            //连接hms推送
            HMSPushHelper.getInstance().connectHMS(this);
            // Both extras default to false when absent, and LoadingActivity always passes false
            // for isNormal.
            isNormal = getIntent().getBooleanExtra("isNormal", false);
            isOtherDevice = getIntent().getBooleanExtra("isOtherDevice", false);
            Bundle arguments = new Bundle();
            arguments.putBoolean("isNormal", isNormal);
            loginMainFragment = LoginMainFragment.getInstance(arguments);
            FragmentTransaction transaction = obtainFragmentTransaction(true);
            transaction.add(R.id.fragment_container, loginMainFragment);
            // commitAllowingStateLoss lets the commit go through even after state has been saved,
            // at the cost of losing the change if the activity is recreated.
            transaction.commitAllowingStateLoss();
            loginMainFragment.setUserVisibleHint(true);
            // Config is requested only on this branch, so the handshake with prepareLogin starts
            // with the login screens already showing.
            getAppConfig();

            //被挤下线了，弹窗提示
            if (isOtherDevice) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("账号在其他设备登录");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Set by whichever comes first, config arrival or prepareLogin; the other one then performs
     * the login.
     */
    private boolean isAppBeanPrepare = false;//app中的各种app类信息获取到了
    /**
     * The user handed to prepareLogin while config was pending. It may be null, and then the
     * resumed login goes straight to toMainActivity.
     */
    private UserBean pendingUser;

    private void getAppConfig() {
        ArrayMap<String, Object> params = HttpUtils.getParams();
        params.put("version", Utils.getVersionName(this));
        params.put("type", "android");
        disposable = HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class).getAppConfig(HttpUtils.getResultParams(params)),
                new GetResponseListener<AppBean>() {
                    @Override
                    public void getDataSuccess(AppBean bean) {
                        // Dismisses any logging-in dialog that prepareLogin showed while waiting;
                        // the resumed prepareLogin shows a fresh one.
                        hiddenLoading();
                        if (bean != null) {
                            // Copies nested category and share-url values into the bean's flat
                            // fields before saving. A missing nested object leaves its fields
                            // unset.
                            if (bean.getTanCategoryBean() != null) {
                                if (bean.getTanCategoryBean().getAdorable() != null) {
                                    bean.setAdorableId(bean.getTanCategoryBean().getAdorable().getId());
                                }

                                if (bean.getTanCategoryBean().getSkill() != null) {
                                    bean.setSkillId(bean.getTanCategoryBean().getSkill().getId());
                                }

                                if (bean.getShareUrl() != null) {
                                    bean.setShareDynamic(bean.getShareUrl().getDynamic());
                                    bean.setShareTan(bean.getShareUrl().getTan());
                                    bean.setShareUser(bean.getShareUrl().getMember());
                                    bean.setShareDream(bean.getShareUrl().getDream());
                                    bean.setH5DreamUrl(bean.getShareUrl().getH5DreamRule());
                                }
                            }


                            // Old rows are removed first, so the table holds only this latest
                            // config.
                            List<AppBean> beans = QaqApplication.getDaoInstant().getAppBeanDao().loadAll();
                            if (beans != null && beans.size() > 0) {
                                QaqApplication.getDaoInstant().getAppBeanDao().deleteAll();
                            }

                            //保存最新的app信息
                            QaqApplication.getDaoInstant().getAppBeanDao().save(bean);
                            // Config arriving second: prepareLogin already ran and set the flag,
                            // so logging in resumes here with the user it was given.
                            if (isAppBeanPrepare) {
                                prepareLogin(pendingUser);
                            } else {
                                isAppBeanPrepare = true;
                            }
                        }
                    }

                    @Override
                    public void getDataFail(String msg) {
                        hiddenLoading();
                        ToastShow(msg);
                    }
                });
    }

    public void backgroundScaleAnimator() { //背景图片的放大
        // Animates scaleX from 1.0 to 1.10 over one second. The listener copies each value to
        // scaleY as well, so the image ends 10% larger in both directions.
        backgroundAnim = ObjectAnimator.ofFloat(imageBg, "scaleX", 1.0f, 1.10f);
        backgroundAnim.setDuration(1000);
        backgroundAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float cVal = (Float) valueAnimator.getAnimatedValue();
                imageBg.setScaleX(cVal);
                imageBg.setScaleY(cVal);
            }
        });
        backgroundAnim.start();

        // The cover gets the same one-second 10% zoom, so it stays aligned with the background
        // image.
        coverAnim = ObjectAnimator.ofFloat(pinkCover, "scaleX", 1.0f, 1.10f);
        coverAnim.setDuration(1000);
        coverAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float cVal = (Float) valueAnimator.getAnimatedValue();
                pinkCover.setScaleX(cVal);
                pinkCover.setScaleY(cVal);
            }
        });
        coverAnim.start();
    }

    public void coverAlphaAnimator() {
        // Fades the cover in from fully transparent over two seconds; coverAlphaVisible is the
        // instant version.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(pinkCover, "alpha", 0.0f, 1.0f);
        objectAnimator.setDuration(2000);
        objectAnimator.start();
    }

    public void coverAlphaVisible() {
        pinkCover.setAlpha(1.0f);
    }

    /**
     * Switches the visible screen: 0 register, 1 main, 2 bind phone, 3 phone-and-password login, 4
     * find password. Each fragment is created on first use and then shown and hidden rather than
     * replaced. Only index 1 fades; the others slide in from the right. Any other index commits an
     * empty transaction.
     */
    public void current(int index) {
        FragmentTransaction tranaction;
        switch (index) {
            case 0://注册
                tranaction = obtainFragmentTransaction(false);
                if (null == registerFragment) {
                    registerFragment = new RegisterFragment();
                }
                // Register is the only case that checks isAdded, so an existing register fragment
                // that is not attached gets added again rather than shown.
                if (!registerFragment.isAdded()) {
                    tranaction.add(R.id.fragment_container, registerFragment);
                    registerFragment.setUserVisibleHint(true);
                } else {
                    tranaction.show(registerFragment);
                }
                tranaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                tranaction.hide(loginMainFragment);
                break;
            case 1://login main
                tranaction = obtainFragmentTransaction(true);
                tranaction.show(loginMainFragment);
                // Only fragments that exist and are currently visible are hidden, so returning to
                // the main screen works from any of the four sub-screens.
                if (null != registerFragment && registerFragment.isVisible()) {
                    tranaction.hide(registerFragment);
                }
                if (null != bindPhoneFragment && bindPhoneFragment.isVisible()) {
                    tranaction.hide(bindPhoneFragment);
                }
                if (null != loginFragment && loginFragment.isVisible()) {
                    tranaction.hide(loginFragment);
                }
                if (null != findPassWordFragment && findPassWordFragment.isVisible()) {
                    tranaction.hide(findPassWordFragment);
                }
                SystemUtil.hiddenSoftKeyboard(this);//隐藏软键盘
                break;
            case 2://绑定手机号
                tranaction = obtainFragmentTransaction(false);
                if (null == bindPhoneFragment) {
                    bindPhoneFragment = new BindPhoneFragment();
                    // Added only when first created; later calls just show the existing instance.
                    tranaction.add(R.id.fragment_container, bindPhoneFragment);
                }
                tranaction.show(bindPhoneFragment);
                bindPhoneFragment.setUserVisibleHint(true);
                tranaction.hide(loginMainFragment);
                break;
            case 3://手机号密码登录
                tranaction = obtainFragmentTransaction(false);
                if (null == loginFragment) {
                    loginFragment = new LoginFragment();
                    tranaction.add(R.id.fragment_container, loginFragment);
                }
                tranaction.show(loginFragment);
                loginFragment.setUserVisibleHint(true);
                tranaction.hide(loginMainFragment);
                break;
            case 4://找回密码
                tranaction = obtainFragmentTransaction(false);
                if (null == findPassWordFragment) {
                    findPassWordFragment = new FindPassWordFragment();
                    tranaction.add(R.id.fragment_container, findPassWordFragment);
                }
                tranaction.show(findPassWordFragment);
                findPassWordFragment.setUserVisibleHint(true);
                // Find password is opened from the phone login screen, so that screen is the one
                // hidden here.
                tranaction.hide(loginFragment);
                break;
            default:
                tranaction = obtainFragmentTransaction(false);
                break;
        }
        tranaction.commitAllowingStateLoss();
    }

    /**
     * true gives a fade in and fade out; false slides in from the right and fades out.
     */
    private FragmentTransaction obtainFragmentTransaction(boolean type) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (type) {
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.fade_out);
        }
        return fragmentTransaction;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so third-party flows started from these screens receive
        // their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A hidden main fragment means a sub-screen is up, so back moves within fragments. From
        // find password it returns to phone login, and from any other sub-screen to the main
        // screen. Every other sub-screen is hidden in the same transaction.
        if (loginMainFragment.isHidden()) {
            FragmentTransaction ft = obtainFragmentTransaction(true);
            if ((null != findPassWordFragment) && !findPassWordFragment.isHidden()) {
                if (null != loginFragment) {
                    ft.show(loginFragment);
                }
            } else {
                ft.show(loginMainFragment);
                if (null != loginFragment) {
                    ft.hide(loginFragment);
                }
            }

            if (null != registerFragment) {
                ft.hide(registerFragment);
            }

            if (null != bindPhoneFragment) {
                ft.hide(bindPhoneFragment);
            }

            if (null != findPassWordFragment) {
                ft.hide(findPassWordFragment);
            }
            ft.commitAllowingStateLoss();
        } else {
            if (isNormal) {
                finish();
            } else {
                // Exiting needs two presses within 2000 ms. A first press at t=10000 toasts and
                // stores 10000. A second press at 11500 gives 1500, not over 2000, so the process
                // exits. A second press at 12500 gives 2500 and only toasts again.
                if (Long.valueOf(System.currentTimeMillis()) - exitTime > 2000) {
                    ToastShow("再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    super.onBackPressed();
                    finish();
                    System.exit(0);
                }
            }
        }
    }

    /**
     * Starts at 0, so the first press is always outside the 2000 ms window and shows the toast.
     */
    private Long exitTime = 0L;

    public void showDialog() {
        // The agreement popup is refused while QaqApplication has no config.
        if (QaqApplication.getAppBean() == null) { //配置信息未获取到时不弹出协议
            ToastShow("当前配置信息获取失败，请退出重试");
            return;
        }

        // Created on the first call and reused afterwards.
        if (null == agreementPopWindow) {
            agreementPopWindow = new AgreementPopWindow(this);
        }
        agreementPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    private void EMLogin(String phone, String pwd) {
        // Signs into the chat service with the first argument and the MD5Util.encode result of the
        // second; prepareLogin passes the user's id and token.
        EMClient.getInstance().login(phone, MD5Util.encode(pwd, true), new EMCallBack() {
            @Override
            public void onSuccess() {
                Snail.i("环信登录成功");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastShow("登录成功");
                    }
                });
                HMSPushHelper.getInstance().getHMSPushToken();
                toMainActivity();
            }

            @Override
            public void onError(int code, String error) {
                // The error path posts its UI work with runOnUiThread. It clears the loading
                // dialog and returns to the main login screen. When not opened with isNormal, it
                // also calls setNormalShow on the main fragment.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hiddenLoading();
                        ToastShow("真糟糕，登录遇到了点问题，请重试...");
                        current(1);
                        if (!isNormal && loginMainFragment != null) {
                            loginMainFragment.setNormalShow();
                        }
                    }
                });
                Snail.i("环信登录失败  " + code + "    " + error);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Called by the login fragments once they hold a user. With config ready it logs in at once.
     * Otherwise it shows the loading dialog, parks the user in pendingUser and sets the flag, so
     * the config callback completes the login.
     */
    public void prepareLogin(UserBean user) {//配置信息就绪后再登录
        if (isAppBeanPrepare) {
            if (user != null) {
                showLoading();
                QaqApplication.getDaoInstant().getUserBeanDao().deleteAll();//先清空再保存当前用户
                QaqApplication.getDaoInstant().getUserBeanDao().insert(user);

                // An already connected chat client skips the chat login and goes straight on.
                if (EMClient.getInstance().isConnected()) {
                    toMainActivity();
                } else {
                    EMLogin(user.getUserId(), user.getToken());
                }

                //上报保存的设备token
                String deviceToken = ShareProUtil.getInstance().getStringValue("deviceToken");
                if (!TextUtils.isEmpty(deviceToken)) {
                    Log.e("push", "开始上报设备：" + deviceToken);
                    PushHelper.reportDeviceToken(deviceToken);
                }
            } else {
                // A null user with config ready goes straight to toMainActivity, which then skips
                // the chat-user copy and opens MainActivity.
                toMainActivity();
            }
        } else {
            showLoading();
            pendingUser = user;
            isAppBeanPrepare = true;
        }
    }

    /**
     * Completes login. It rebuilds the single stored chat-user row from
     * QaqApplication.currentUser() and preloads chat groups and conversations. With isNormal it
     * notifies listeners and returns to the caller; otherwise it opens MainActivity. With no
     * current user it still clears the chat-user table and opens MainActivity.
     */
    public void toMainActivity() {
        hiddenLoading();
        QaqApplication.getDaoInstant().getChatUserBeanDao().deleteAll();//存储环信登录的信息，先清空
        final UserBean user = QaqApplication.currentUser();
        if (null != user) {
            ChatUserBean bean = new ChatUserBean();
            bean.setUserId(user.getUserId());
            bean.setAvatar(user.getAvatar());
            bean.setName(user.getName());
            bean.setSex(user.getSex());
            QaqApplication.getDaoInstant().getChatUserBeanDao().save(bean);

            EMClient.getInstance().groupManager().loadAllGroups();//加载环信所有群组和会话
            EMClient.getInstance().chatManager().loadAllConversations();

            if (isNormal) {//通知登录状态更新
                // Subscribers to user_login_or_logout receive the user, and the early return skips
                // opening MainActivity.
                RxBus.get().post("user_login_or_logout", user);
                finish();
                return;
            }
        }
        goToActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the update listeners stops them from setting scale on the views of a destroyed
        // activity.
        if (null != backgroundAnim) {
            backgroundAnim.removeAllUpdateListeners();
        }
        if (null != coverAnim) {
            coverAnim.removeAllUpdateListeners();
        }
        // Disposing the config request keeps its callbacks from running after the activity is
        // gone.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private LoadingDialog dialog;

    public void showLoading() {
        // Creates a fresh dialog on every call and keeps only the latest in the field; that is the
        // one hiddenLoading dismisses.
        dialog = new LoadingDialog(this);
        dialog.setLoadingTextView("正在登录...");
        dialog.show();
    }

    public void hiddenLoading() {
        // Does nothing when no dialog has been created or it is no longer showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
