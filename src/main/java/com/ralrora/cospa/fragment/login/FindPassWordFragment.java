/*
 * Runs the password-reset screen: the user enters a phone number, asks for an SMS code, and
 * submits the code with a new password. onViewClicked passes control to startAction, which
 * validates the input and calls getCode or findPhone. Both call the API directly and subscribe
 * with RxSubscriber without keeping the subscription. Instead, the callbacks check getActivity()
 * before touching the hosting activity. A CountDown relabels the code button while waiting, and
 * onDestroy ends it.
 */
package com.ralrora.cospa.fragment.login;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.network.RxSubscriber;
import com.ralrora.cospa.utils.CountDown;
import com.ralrora.cospa.utils.StringUtil;
import com.ralrora.cospa.utils.SystemUtil;
import com.ralrora.cospa.view.LoadingDialog;

public class FindPassWordFragment extends BaseFragment {
    @BindView(R.id.cover_view)
    View coverView;
    @BindView(R.id.find_editPhone)
    EditText findEditPhone;
    @BindView(R.id.find_editCode)
    EditText findEditCode;
    @BindView(R.id.find_buttonCode)
    Button buttonCode;
    @BindView(R.id.find_editPassWord)
    EditText findEditPassWord;
    private ApiService apiService = RetrofitUtil.getInstance(ApiService.class);
    private LoadingDialog loadingDialog;
    /**
     * Null until the first code request; each new request replaces it.
     */
    private CountDown countDown;

    @Override
    protected int getLayoutId() {
        return R.layout.frame_find_password;
    }

    @Override
    protected void loadData() {
        // Waits 100 ms and then fades the cover in over 300 ms; it must be called on the main
        // thread because the Handler uses the caller's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator.ofFloat(coverView, "alpha", 0f, 1f).setDuration(300).start();
            }
        }, 100);
    }

    @OnClick({R.id.back, R.id.find_buttonCode, R.id.find_textConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The keyboard is hidden before the back press so it does not stay open over the
                // previous screen.
                SystemUtil.hiddenSoftKeyboard(getActivity());
                getActivity().onBackPressed();
                break;
            case R.id.find_buttonCode:
                startAction(true);
                break;
            case R.id.find_textConfirm:
                startAction(false);
                break;
        }
    }

    /**
     * Checks the phone first, for an empty value and then for the StringUtil.checkPhoneNum format.
     * When submitting, it checks the password and then the code, in that order. For example, a
     * password of "12345" stops at the length check before the code is looked at. Requesting a
     * code needs only a valid phone.
     */
    private void startAction(boolean isGetCode) {
        String phone = findEditPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastShow("请输入手机号码");
            return;
        }
        if (!StringUtil.checkPhoneNum(phone)) {
            ToastShow("请输入正确的手机号码");
            return;
        }
        String vCode = findEditCode.getText().toString();
        if (!isGetCode) {
            String passWord = findEditPassWord.getText().toString();
            if (TextUtils.isEmpty(passWord)) {
                ToastShow("请输入密码");
                return;
            }
            // Requires at least 6 characters: "123456" passes and "12345" is rejected.
            if (passWord.length() < 6) {
                ToastShow("密码长度至少为6位");
                return;
            }
            if (TextUtils.isEmpty(vCode)) {
                ToastShow("请输入验证码");
                return;
            }
            findPhone(phone, passWord, vCode);
        } else {
            getCode(phone);
        }


    }

    /**
     * Sends telephone, password and captcha in a new map. On success it shows the server's body
     * text and, if the fragment is still attached, calls current(1) on LoginActivity.
     */
    private void findPhone(String phone, String passWord, String vCode) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("telephone", phone);
        map.put("password", passWord);
        map.put("captcha", vCode);
        // Created once and reused for every later submission.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.showDialog();
        apiService.postFindPassWord(HttpUtils.getResultParams(map))
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String body) {
                        ToastShow(body);
                        loadingDialog.dismissDialog();
                        LoginActivity activity = (LoginActivity) getActivity();
                        // getActivity() is null once the fragment has detached, so a late reply
                        // skips the call to the activity.
                        if (activity == null) return;
                        activity.current(1);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastShow(msg);
                        loadingDialog.dismissDialog();
                    }
                });
    }

    private void getCode(String phone) {
        // Disabled before sending so repeated taps cannot fire more requests; CountDown's onFinish
        // is what enables it again.
        buttonCode.setEnabled(false);
        countDown = new CountDown(180000, 1000, new CountDown.OnCountDownFinish() {
            @Override
            public void count(long second) {
                buttonCode.setText(getString(R.string.count_down, (int) second));
            }

            @Override
            public void onFinish() {
                buttonCode.setEnabled(true);
                buttonCode.setText("重新发送");
            }
        });
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Type 2 goes to the same SMS endpoint that the bind screen calls with type 1.
        map.put("type", 2);
        map.put("telephone", phone);
        apiService.getSms(HttpUtils.getResultParams(map)).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<String>() {
            @Override
            public void onSuccess(String body) {
                ToastShow("发送成功");
                // A reply that comes after the screen is gone starts no countdown on its views.
                if (getActivity() == null) return;
                countDown.start();
            }

            @Override
            public void onError(String msg) {
                // An error starting with "cache" shows a fixed already-sent notice; any other
                // error text is shown as received.
                if (msg.startsWith("cache")) {
                    ToastShow("短信已发送，请稍后重试");
                } else {
                    ToastShow(msg);
                }
                // After the screen is gone, the button is left untouched.
                if (getActivity() == null) return;
                buttonCode.setText("重新发送");
                // Ends the countdown that was never started, which turns the button back on so the
                // user can retry.
                countDown.onFinish();
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Resetting alpha on hide lets the next show fade in from fully transparent, like
        // loadData.
        if (hidden) {
            coverView.setAlpha(0);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator.ofFloat(coverView, "alpha", 0f, 1f).setDuration(300).start();
                }
            }, 100);
        }
    }

    @Override
    public void onDestroy() {
        // Ends any running countdown so it stops updating the code button after the fragment is
        // destroyed.
        if (countDown != null) {
            countDown.onFinish();
        }
        super.onDestroy();
    }
}
