/*
 * Drives a phone-and-password login screen in which a cover view fades in when the fragment's data
 * loads and again each time it is shown after being hidden. Clicks on the three bound controls are
 * routed through onViewClicked. One control validates the two fields, shows a loading dialog and
 * posts them through ApiService. On success the UserBean goes to the host LoginActivity's
 * prepareLogin, and on error the message is toasted. The other two controls pass a number to the
 * activity's current method, and every such call casts getActivity() to LoginActivity.
 */
package com.ralrora.cospa.fragment.login;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.network.RxSubscriber;
import com.ralrora.cospa.utils.StringUtil;
import com.ralrora.cospa.utils.SystemUtil;
import com.ralrora.cospa.view.LoadingDialog;

public class LoginFragment extends BaseFragment {

    @BindView(R.id.cover_view)
    View coverView;
    @BindView(R.id.login_editPhone)
    EditText loginEditPhone;
    @BindView(R.id.login_editPassWord)
    EditText loginEditPassWord;

    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.frame_login;
    }

    @Override
    protected void loadData() {
        // Waits 100 ms, then fades coverView's alpha from 0 to 1 over 300 ms; onHiddenChanged
        // repeats this with the same timings.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator.ofFloat(coverView, "alpha", 0F, 1F).setDuration(300).start();
            }
        }, 100);
    }

    @OnClick({R.id.back, R.id.login_textRegister, R.id.login_findPassWord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                ((LoginActivity) getActivity()).current(1);
                break;
            case R.id.login_textRegister:
                // This control starts the login request rather than switching screens.
                startLogin();
                break;
            case R.id.login_findPassWord:
                ((LoginActivity) getActivity()).current(4);
                SystemUtil.hiddenSoftKeyboard(getActivity());
                break;
        }
    }

    private void startLogin() {
        String phone = loginEditPhone.getText().toString();
        // Each failed check shows a toast and returns before the dialog appears or any request is
        // sent.
        if (TextUtils.isEmpty(phone)) {
            ToastShow("请输入手机号");
            return;
        }
        if (!StringUtil.checkPhoneNum(phone)) {
            ToastShow("请输入正确的手机号码");
            return;
        }
        String psw = loginEditPassWord.getText().toString();
        if (TextUtils.isEmpty(psw)) {
            ToastShow("请输入密码");
            return;
        }

        // The dialog is created once on first use and reused for later attempts.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showDialog();

        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("telephone", phone);
        map.put("password", psw);
        // The map is passed through HttpUtils.getResultParams before posting, and
        // HttpUtils.conversion turns the response into the UserBean or error that the subscriber
        // receives.
        RetrofitUtil.getInstance(ApiService.class).postPhoneLogin(HttpUtils.getResultParams(map))
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<UserBean>() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        // The dialog is dismissed before the activity check so it closes even when
                        // the fragment is no longer attached.
                        loadingDialog.dismissDialog();
                        LoginActivity activity = (LoginActivity) getActivity();
                        // getActivity() can be null if the fragment was detached before the
                        // response arrived, and in that case prepareLogin is skipped.
                        if (activity == null) return;
                        activity.prepareLogin(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        loadingDialog.dismissDialog();
                        ToastShow(msg);
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Resetting alpha to 0 while hidden makes the next fade start from fully transparent.
            coverView.setAlpha(0.0f);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator.ofFloat(coverView, "alpha", 0F, 1F).setDuration(300).start();
                }
            }, 100);
        }
    }
}
