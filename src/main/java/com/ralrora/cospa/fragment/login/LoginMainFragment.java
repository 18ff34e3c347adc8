/*
 * Runs the login screen. When the "isNormal" argument is true, the login panel is shown at once
 * with no animation. Otherwise a 3-second welcome animation plays: if QaqApplication has no cached
 * user, it slides in the login panel and pops the four login buttons one after another; if it has
 * one, it hands that user to the activity when the animation ends. Clicks either switch the
 * hosting LoginActivity's page or start a third-party sign-in through UMShareAPI, which revokes
 * any existing authorization and then fetches platform info for mPresenter. The platform map,
 * media and loginType are kept in fields so showErrorMessage can build the phone-binding map that
 * it stores on the activity.
 */
package com.ralrora.cospa.fragment.login;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.mvp.contract.LoginContract;
import com.ralrora.cospa.mvp.model.LoginModel;
import com.ralrora.cospa.mvp.presenter.LoginPresenter;
import com.ralrora.cospa.utils.Snail;
import com.ralrora.cospa.utils.SystemUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 登录界面
 */
public class LoginMainFragment extends BaseFragment<LoginPresenter, LoginModel> implements LoginContract.View {

    @BindView(R.id.login_tv_name)
    ImageView textName;
    @BindView(R.id.login_tv_title)
    TextView textTitle;
    @BindView(R.id.login_tv_dec)
    TextView textDec;
    @BindView(R.id.login_iv_logo)
    ImageView imageLogo;

    @BindView(R.id.login_loginLayout)
    View loginLayout;

    @BindView(R.id.login_iv_qq)
    ImageView imageQQ;
    @BindView(R.id.login_iv_weiChat)
    ImageView imageWeiChat;
    @BindView(R.id.login_iv_weiBo)
    ImageView imageWeiBo;
    @BindView(R.id.login_iv_phone)
    ImageView imagePhone;

    @BindView(R.id.login_tv_login)
    TextView loginTvLogin;
    @BindView(R.id.login_tv_wait)
    TextView loginTvWait;

    @BindView(R.id.login_divide_view)
    View loginDivideView;

    /**
     * Read from the arguments in onActivityCreated and used by loadData to choose between the
     * static layout and the animated one.
     */
    private boolean isNormal;
    /**
     * Kept as fields so onDestroy can strip their update listeners while they may still be
     * running.
     */
    private ValueAnimator textAnimation, loginAnimation;

    /**
     * The bundle should carry the boolean "isNormal". A missing key reads as false, which selects
     * the animated path in loadData.
     */
    public static LoginMainFragment getInstance(Bundle bundle) {
        LoginMainFragment fragment = new LoginMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_main_login;
    }

    private LoginActivity loginActivity;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be a LoginActivity. The reference drives the loading
        // dialog helpers, page switches and prepareLogin calls below.
        loginActivity = (LoginActivity) getActivity();
        isNormal = getArguments().getBoolean("isNormal");
    }

    @Override
    protected void loadData() {
        // The static path sets final alphas directly. The animated path first decides isNeedLogin,
        // because the welcome animation's listeners read it.
        if (isNormal) {
            setNormalShow();
        } else {
            // Has a cached user: no login panel, and the user is passed on when the welcome
            // animation ends. No cached user: the panel slides in after the welcome text peaks.
            if (QaqApplication.currentUser() != null) {
                isNeedLogin = false;
            } else {
                isNeedLogin = true;
            }

            // coverAlphaAnimator is called synchronously right after this post, so the activity's
            // cover fade starts about 300 ms before the welcome animation.
            new Handler().postDelayed(this::startAnimation, 300);
            loginActivity.coverAlphaAnimator();

        }
    }


    /**
     * Puts the views straight into their end state: name and panel opaque, the four buttons
     * opaque, the wait text and divider removed.
     */
    public void setNormalShow() {
        textName.setAlpha(1);
        loginLayout.setAlpha(1);

        loginTvWait.setVisibility(View.GONE);
        loginDivideView.setVisibility(View.GONE);

        imageQQ.setAlpha(1f);
        imageWeiChat.setAlpha(1f);
        imageWeiBo.setAlpha(1f);
        imagePhone.setAlpha(1f);

        loginActivity.coverAlphaVisible();
    }

    /**
     * True when no cached user exists. It makes the welcome animation launch the login panel
     * instead of calling prepareLogin at its end.
     */
    private boolean isNeedLogin;

    /**
     * 顶部 欢迎的动画
     */
    private void startAnimation() {

        // With the set's 3000 ms linear duration, the value rises 0 to 1 over the first 1500 ms
        // and falls back to 0 over the last 1500 ms. Title, description and logo fade in and out
        // with it.
        textAnimation = ValueAnimator.ofFloat(0f, 1f, 0f);
        textAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // offset holds the previous frame's value, so offset > value means the curve has
            // passed its peak. isFlag records that the login panel has already been launched.
            float offset;
            boolean isFlag;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                textTitle.setAlpha(value);
                textDec.setAlpha(value);
                imageLogo.setAlpha(value);
                // textName fades as 1 - value only once isFlag is set, and isFlag is only ever set
                // when isNeedLogin. On the first falling frame this check runs before isFlag is
                // set, so the fade starts on the next frame.
                if (offset > value) {
                    if (isFlag) {
                        textName.setAlpha(1 - value);
                    }
                }
                // Fires once, on the first frame after the peak. For example, a previous value of
                // 1.0 and a current value of 0.998 starts the panel slide and the activity's
                // background scale. Later frames skip it because isFlag is true.
                if (isNeedLogin && offset > value && !isFlag) {
                    isFlag = true;
                    loginViewAnimation();
                    loginActivity.backgroundScaleAnimator();
                }
                offset = value;
            }
        });


        // Keyframes 40, 100, 100: the text moves down from 40 to 100 by the 1500 ms midpoint, then
        // holds at 100 while it fades out.
        ObjectAnimator translateTitle = ObjectAnimator.ofFloat(textTitle, "translationY", 40f, 100f, 100f);
        ObjectAnimator translateDec = ObjectAnimator.ofFloat(textDec, "translationY", 40f, 100f, 100f);

        // The logo grows from 0.8 to full size by the midpoint and stays there.
        ObjectAnimator objectAnimatorSX = ObjectAnimator.ofFloat(imageLogo, "scaleX", 0.8f, 1, 1);
        ObjectAnimator objectAnimatorSY = ObjectAnimator.ofFloat(imageLogo, "scaleY", 0.8f, 1, 1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateTitle, translateDec, objectAnimatorSX, objectAnimatorSY, textAnimation);
        // setDuration on the set overrides each child's duration, so all five animators run
        // together for 3000 ms.
        animatorSet.setDuration(3000);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a cached user reaches here. The loading dialog is closed and that user goes
                // straight to prepareLogin without the panel ever showing.
                if (!isNeedLogin && loginActivity != null) {
                    hiddenDialog();
                    loginActivity.prepareLogin(QaqApplication.currentUser());
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * 登录布局动画
     */
    private void loginViewAnimation() {

        // The layout starts a quarter of its current Y position lower (translationY = layoutY/4) and
        // slides up to 0 while fading in over 800 ms.
        float layoutY = loginLayout.getY();
        ObjectAnimator objectAnimatorT = ObjectAnimator.ofFloat(loginLayout, "translationY", layoutY / 4, 0);

        // Fades the panel from 0 to 1 alongside the slide; both last 800 ms because the set's
        // duration is applied to each.
        loginAnimation = ValueAnimator.ofFloat(0f, 1f);
        loginAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                loginLayout.setAlpha(value);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorT, loginAnimation);
        animatorSet.setDuration(800);
        animatorSet.setInterpolator(new LinearInterpolator());

        // Each button pops by overshooting to 1.05 and settling at 1 over 200 ms. The same value
        // drives alpha and both scales, so a button grows as it appears.
        ValueAnimator animatorQQ = ValueAnimator.ofFloat(0f, 1.05f, 1);
        animatorQQ.setDuration(200);
        animatorQQ.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                imageQQ.setAlpha(value);
                imageQQ.setScaleY(value);
                imageQQ.setScaleX(value);
            }
        });

        ValueAnimator animatorWX = ValueAnimator.ofFloat(0f, 1.05f, 1);
        animatorWX.setDuration(200);
        animatorWX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                imageWeiChat.setAlpha(value);
                imageWeiChat.setScaleY(value);
                imageWeiChat.setScaleX(value);
            }
        });

        ValueAnimator animatorWB = ValueAnimator.ofFloat(0f, 1.05f, 1);
        animatorWB.setDuration(200);
        animatorWB.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                imageWeiBo.setAlpha(value);
                imageWeiBo.setScaleY(value);
                imageWeiBo.setScaleX(value);
            }
        });

        ValueAnimator animatorPhone = ValueAnimator.ofFloat(0f, 1.05f, 1);
        animatorPhone.setDuration(200);
        animatorPhone.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                imagePhone.setAlpha(value);
                imagePhone.setScaleY(value);
                imagePhone.setScaleX(value);
            }
        });


        // The list order is the order the buttons pop in. The interval subscriber below reads from
        // it by position.
        ArrayList<ValueAnimator> list = new ArrayList<>();
        list.add(animatorQQ);
        list.add(animatorWX);
        list.add(animatorWB);
        list.add(animatorPhone);

        AnimatorSet animatorAdd = new AnimatorSet();
        animatorAdd.playSequentially(animatorQQ, animatorWX, animatorWB, animatorPhone);
        animatorAdd.setDuration(200);
        animatorAdd.setInterpolator(new LinearInterpolator());

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // 依次启动各登录按钮的弹出动画
                disposable = Observable.interval(0, 140, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    // Ticks at 0, 140, 280 and 420 ms start the QQ, WeiChat, WeiBo and phone
                    // animators in turn, so each 200 ms pop overlaps the next by 60 ms. The tick
                    // at 560 ms finds position 4, equal to the list size, and disposes the
                    // subscription through the disposable field.
                    int position = 0;
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (position < list.size()) {
                            ValueAnimator animator = list.get(position);
                            animator.start();
                        } else {
                            disposable.dispose();
                        }
                        position++;
                    }
                });

                // The login and wait texts become clickable only after the panel has finished
                // sliding in.
                loginTvLogin.setEnabled(true);
                loginTvWait.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.start();
    }


    @Override
    public String getAccount() {
        return null;
    }

    @Override
    public String getPassWord() {
        return null;
    }

    @OnClick({R.id.login_iv_qq, R.id.login_iv_weiChat, R.id.login_iv_weiBo, R.id.login_iv_phone, R.id.login_tv_login, R.id.login_tv_wait})
    public void onViewClicked(View view) {

        // The three third-party cases show the loading dialog first. Every exit path of
        // deleteAuthor and thirdLogin calls hiddenDialog again.
        switch (view.getId()) {
            case R.id.login_tv_wait:
                if (loginActivity != null) {
                    // Continues to prepareLogin with a null user, without any sign-in.
                    loginActivity.prepareLogin(null);
                }
                break;
            case R.id.login_iv_qq://QQ登录
                showDialog();
                // loginType is set before deleteAuthor so that showErrorMessage can later put it
                // into the bind map under "type".
                loginType = 1;
                deleteAuthor(1);
                break;
            case R.id.login_iv_weiChat://微信登录
                showDialog();
                loginType = 2;
                deleteAuthor(2);
                break;
            case R.id.login_iv_weiBo://微博登录
                showDialog();
                loginType = 3;
                deleteAuthor(3);
                break;
            case R.id.login_iv_phone://手机登录
                // Phone and immediate login skip the third-party flow and only pass a page index
                // to the activity's current method.
                loginActivity.current(0);
                break;
            case R.id.login_tv_login://立即登录
                loginActivity.current(3);
                break;
        }
    }


    /**
     * Asks UMShareAPI for the user's profile on the given platform. Every outcome hides the
     * loading dialog; only a successful result is forwarded to the presenter.
     */
    private void thirdLogin(final SHARE_MEDIA share_media) {
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                hiddenDialog();
                Snail.i(" map  ==   " + (map != null ? map.keySet() : null));
                // Stored for showErrorMessage, which copies token, id, name, avatar and gender out
                // of this map when the error text contains "500".
                thirdInfoMap = map;
                thirdInfoMedia = share_media;
                mPresenter.getUserInfo(share_media, map);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastShow("登录失败");
                Snail.i("  throwable  == " + throwable.getMessage());
                hiddenDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                hiddenDialog();
                ToastShow("取消登录");
            }
        });
    }

    /**
     * 删除 授权
     */
    private void deleteAuthor(int type) {
        // Each platform needs its app installed. If it is missing, the dialog is closed and a
        // toast asks the user to install it, and no authorization call is made.
        if (type == 1 && !SystemUtil.isPkgInstalled(getActivity(), "com.tencent.mobileqq")) {
            hiddenDialog();
            ToastShow("请先安装QQ");
            return;
        }
        if (type == 2 && !SystemUtil.isPkgInstalled(getActivity(), "com.tencent.mm")) {
            hiddenDialog();
            ToastShow("请先安装微信");
            return;
        }
        if (type == 3 && !SystemUtil.isPkgInstalled(getActivity(), "com.sina.weibo")) {
            hiddenDialog();
            ToastShow("请先安装新浪微博");
            return;
        }

        switch (type) {
            case 1:
                // An existing authorization is revoked first, and umAuthListener calls thirdLogin
                // when the revoke completes. Either way, the user goes through a new platform info
                // request.
                if (UMShareAPI.get(getActivity()).isAuthorize(getActivity(), SHARE_MEDIA.QQ)) {
                    UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    thirdLogin(SHARE_MEDIA.QQ);
                }
                break;
            case 2:
                if (UMShareAPI.get(getActivity()).isAuthorize(getActivity(), SHARE_MEDIA.WEIXIN)) {
                    UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    thirdLogin(SHARE_MEDIA.WEIXIN);
                }
                break;
            case 3:
                if (UMShareAPI.get(getActivity()).isAuthorize(getActivity(), SHARE_MEDIA.SINA)) {
                    UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.SINA, umAuthListener);
                } else {
                    thirdLogin(SHARE_MEDIA.SINA);
                }
                break;
        }
    }

    private Disposable disposable;

    @Override
    public void onDestroy() {
        if (loginAnimation != null) {
            // Removing update listeners stops running animators from writing into views after
            // destruction. Disposing the interval stops any remaining button pops from starting.
            loginAnimation.removeAllUpdateListeners();
        }
        if (textAnimation != null) {
            textAnimation.removeAllUpdateListeners();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        if (mPresenter != null) {
            // The presenter is detached before super.onDestroy so it no longer refers to this
            // view.
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showErrorMessage(String s) {
        // Any message containing "500" is treated as a request to bind a phone. The map is built
        // and the activity is switched to page 2; any other message is only shown as a toast.
        if (s.contains("500")) {
            ToastShow("请绑定手机");
            ArrayMap<String, Object> bindTypeMap = new ArrayMap<>();
            // For example, "5001" gives bind_type 1, while "5002" or "500" gives 2.
            bindTypeMap.put("bind_type", s.contains("5001") ? 1 : 2);
            bindTypeMap.put("type", loginType);// 1:QQ, 2:微信, 3:微博

            // With no stored platform result, the map carries only bind_type and type.
            if (thirdInfoMap != null) {
                bindTypeMap.put("access_token", thirdInfoMap.get("access_token"));
                // The openid key is filled from "openid" for QQ and WEIXIN, but from "uid" for
                // SINA. WEIXIN also adds "uid" as union_id.
                if (thirdInfoMedia == SHARE_MEDIA.QQ) {
                    bindTypeMap.put("openid", thirdInfoMap.get("openid"));
                } else if (thirdInfoMedia == SHARE_MEDIA.WEIXIN) {
                    bindTypeMap.put("openid", thirdInfoMap.get("openid"));
                    bindTypeMap.put("union_id", thirdInfoMap.get("uid"));
                } else if (thirdInfoMedia == SHARE_MEDIA.SINA) {
                    bindTypeMap.put("openid", thirdInfoMap.get("uid"));
                }
                bindTypeMap.put("name", thirdInfoMap.get("name"));
                bindTypeMap.put("avatar", thirdInfoMap.get("iconurl"));
                // A gender of "男" maps to 0 and any other value to 1.
                bindTypeMap.put("sex", thirdInfoMap.get("gender").equals("男") ? 0 : 1);
            }
            loginActivity.bindType = bindTypeMap;
            loginActivity.current(2);
        } else {
            ToastShow(s);
        }
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        hiddenDialog();
        if (loginActivity != null) {
            loginActivity.prepareLogin(userBean);
        }
    }

    /**
     * Shows the activity's loading indicator; does nothing if the fragment has no LoginActivity
     * yet.
     */
    private void showDialog() {
        if (loginActivity != null) {
            loginActivity.showLoading();
        }
    }

    private void hiddenDialog() {
        if (loginActivity != null) {
            loginActivity.hiddenLoading();
        }
    }

    /**
     * Handles the result of deleteOauth in deleteAuthor. Only a completed revoke continues to
     * thirdLogin; an error or cancel closes the dialog and shows a retry toast.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("authTag", "取消授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.e("authTag", "取消授权成功");
            thirdLogin(share_media);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.e("authTag", "取消授权error");
            hiddenDialog();
            ToastShow("登录异常，请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.e("authTag", "取消授权取消");
            hiddenDialog();
            ToastShow("登录异常，请重试");
        }
    };
    /**
     * Set by thirdLogin's success callback and read only by showErrorMessage.
     */
    private Map<String, String> thirdInfoMap;
    private SHARE_MEDIA thirdInfoMedia;
    /**
     * Set per click (1, 2 or 3) in onViewClicked and sent as "type" in the bind map.
     */
    private int loginType;

}
