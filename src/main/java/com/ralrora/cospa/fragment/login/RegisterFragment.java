/*
 * Drives the phone-number registration screen. It checks the form, asks the server for an SMS code
 * while a countdown locks the send button, then registers and, in the same chain, loads the new
 * user's info with the returned token. On success it hands that user to the hosting LoginActivity.
 * The userToken field carries the token from the first request to the final subscriber, and
 * countDown is shared by getCode, register and onDestroy. A cover view fades in each time the
 * screen is loaded or shown again.
 */
package com.ralrora.cospa.fragment.login;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.TokenBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.network.RxSubscriber;
import com.ralrora.cospa.utils.CountDown;
import com.ralrora.cospa.utils.StringUtil;
import com.ralrora.cospa.view.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RegisterFragment extends BaseFragment {

    @BindView(R.id.register_editPhone)
    EditText registerEditPhone;
    @BindView(R.id.register_editPassWord)
    EditText registerEditPassWord;
    @BindView(R.id.register_editCode)
    EditText editCode;
    @BindView(R.id.register_editInvitedCode)
    EditText registerEditInvitedCode;
    @BindView(R.id.register_buttonCode)
    Button registerButtonCode;
    @BindView(R.id.register_textRegister)
    TextView registerTextRegister;
    @BindView(R.id.register_checkBox)
    CheckBox registerCheckBox;
    @BindView(R.id.cover_view)
    View coverView;
    /**
     * Replaced on every code request and stays null until the first one, so every other user
     * checks it for null first.
     */
    private CountDown countDown;
    private ApiService apiService;
    /**
     * Written inside the flatMap on the worker thread and read later by the main-thread
     * subscriber. This is how the token reaches the UserBean.
     */
    private String userToken;
    /**
     * Built lazily on the first registration attempt that passes validation, then reused for every
     * later attempt.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.frame_register;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every request in this class goes through this instance, so it has to be set before any
        // click handler sends a request.
        apiService = RetrofitUtil.getInstance(ApiService.class);
    }

    @Override
    protected void loadData() {
        // Sets the cover view's alpha from 0 to 1 over 300 ms, starting 100 ms after loading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator.ofFloat(coverView, "alpha", 0,1).setDuration(300).start();
            }
        }, 100);
    }


    /**
     * All four views share one handler, and the switch picks the branch by view id. Both casts
     * assume the host activity is a LoginActivity.
     */
    @OnClick({R.id.back, R.id.register_buttonCode, R.id.register_textRegister, R.id.register_textAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                ((LoginActivity)getActivity()).current(1);
                break;
            case R.id.register_buttonCode:
                // true stops after the phone checks and requests a code. false goes on to the full
                // registration checks.
                checkParams(true);
                break;
            case R.id.register_textRegister:
                checkParams(false);
                break;
            case R.id.register_textAgreement:
                ((LoginActivity)getActivity()).showDialog();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a toast. The phone
     * must be non-empty and pass StringUtil.checkPhoneNum for both actions. Registration also
     * needs a password of at least 6 characters, a non-empty code and a ticked agreement box. For
     * example, a valid phone with password "abc12" stops at the length check.
     */
    private void checkParams(boolean isGetCode) {
        String phone = registerEditPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastShow("请输入手机号码");
            return;
        }
        if (!StringUtil.checkPhoneNum(phone)) {
            ToastShow("请输入正确的电话号码");
            return;
        }
        if (isGetCode) {
            //验证码
            getCode(phone);
            return;
        } else {
            //注册
            String passWord = registerEditPassWord.getText().toString();
            if (TextUtils.isEmpty(passWord)) {
                ToastShow("请设置密码");
                return;
            }
            if (passWord.length() < 6) {
                ToastShow("密码长度最少为6位");
                return;
            }
            String captcha = editCode.getText().toString();
            if (TextUtils.isEmpty(captcha)) {
                ToastShow("请输入验证码");
                return;
            }
            if (!registerCheckBox.isChecked()) {
                ToastShow("请勾选用户协议");
                return;
            }
            if (loadingDialog == null){
                loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.setLoadingTextView("正在注册...");
            }
            // The dialog is shown before the request starts. Every success, failure and error path
            // in register dismisses it.
            loadingDialog.showDialog();
            register(phone, passWord, captcha);
        }
    }

    private void getCode(String telephone) {
        // Disabled at once so more taps cannot send more requests while this one is pending.
        registerButtonCode.setEnabled(false);
        // 180000 ms total with a 1000 ms tick gives the user three minutes before a resend;
        // count() shows the remaining seconds as "<second>s".
        countDown = new CountDown(180000, 1000, new CountDown.OnCountDownFinish() {
            @Override
            public void count(long second) {
                registerButtonCode.setText(second + "s");
            }

            @Override
            public void onFinish() {
                registerButtonCode.setEnabled(true);
                registerButtonCode.setText("重新发送");
            }
        });
        ArrayMap<String, Object> formData = new ArrayMap<>();
        // Type 3 is sent as given. The phone is the only user input in this request.
        formData.put("type", 3);
        formData.put("telephone", telephone);
        apiService.getSms(HttpUtils.getResultParams(formData))
                .compose(HttpUtils.<String>conversion())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastShow("短信发送成功");
                        // The countdown starts only after the server confirms the send, and not
                        // once the screen is gone. On failure the button is re-enabled at once.
                        if (getActivity() == null) return;
                        countDown.start();
                    }

                    @Override
                    public void onError(String msg) {
                        // Error messages starting with "cache" get a fixed toast in place of the
                        // raw message; any other message is shown as is.
                        if (msg.startsWith("cache")) {
                            ToastShow("短信已发送，请稍后重试");
                        } else {
                            ToastShow(msg);
                        }
                        if (getActivity() == null) return;
                        // Runs only while the fragment is still attached, because the button is
                        // touched right after.
                        countDown.onFinish();
                        registerButtonCode.setText("重新发送");
                    }
                });
    }

    private void register(String phone,String password,String code){
        ArrayMap<String, Object> formData = new ArrayMap<>();
        formData.put("telephone", phone);
        formData.put("password", password);
        formData.put("captcha", code);
        // The invitation code is optional. It is sent only when the field is not empty.
        String invitedCode = registerEditInvitedCode.getText().toString();
        if (!TextUtils.isEmpty(invitedCode))
            formData.put("invited_code",invitedCode);
        // Two chained requests: registration returns a token, and that token is used at once to
        // fetch the user's profile.
        apiService.postPhoneRegister(HttpUtils.getResultParams(formData))
                .flatMap(new Function<BaseEntity<TokenBean>, ObservableSource<BaseEntity<UserBean>>>() {
                    @Override
                    public ObservableSource<BaseEntity<UserBean>> apply(BaseEntity<TokenBean> entity) throws Exception {
                        // A null response, a code other than "success", or missing data all end
                        // the chain in the error consumer. The server's message is used when a
                        // response exists; otherwise a fixed message is used.
                        if (entity == null || !"success".equals(entity.getCode()) || entity.getData() ==null) {
                            if (entity !=null)
                                return Observable.error(new Throwable(entity.getMsg()));
                            return Observable.error(new Throwable("注册失败，请检查注册信息"));
                        }
                        ArrayMap<String, Object> userParams = new ArrayMap<>();
                        userToken = entity.getData().getToken();
                        userParams.put("token", entity.getData().getToken());
                        // need_count is always 1 for this profile request.
                        userParams.put("need_count", 1);
                       return apiService.getUserInfo(userParams);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity<UserBean>>() {
                    @Override
                    public void accept(BaseEntity<UserBean> entity) throws Exception {
                        if (entity != null && "success".equals(entity.getCode())){
                            UserBean userBean = entity.getData();
                            userBean.setToken(userToken);
                            loadingDialog.dismissDialog();
                            LoginActivity activity = (LoginActivity) getActivity();
                            // If the fragment has been detached, the dialog is still dismissed but
                            // nothing is handed on.
                            if (activity == null) return;
                            activity.prepareLogin(userBean);
                        }else{
                            loadingDialog.dismissDialog();
                            ToastShow("注册失败，请重试");
                        }
                        // Runs after both success and failure, so a pending code countdown is
                        // ended whatever the registration result was.
                        if (countDown != null){
                            countDown.onFinish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismissDialog();
                        ToastShow(throwable.getMessage());
                        if (countDown != null){
                            countDown.onFinish();
                        }
                    }
                });
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Resetting alpha to 0 while hidden makes the fade below start from transparent each time
        // the screen returns.
        if (hidden){
            coverView.setAlpha(0);
        }else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator.ofFloat(coverView, "alpha", 0,1).setDuration(300).start();
                }
            }, 100);
        }
    }

    @Override
    public void onDestroy() {
        // countDown is null here if no code was ever requested on this screen.
        if (countDown !=null){
            countDown.onFinish();
        }
        super.onDestroy();
    }
}
