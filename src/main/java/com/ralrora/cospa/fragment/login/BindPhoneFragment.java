/*
 * Runs the phone-binding step of the login flow: the user enters a phone number, asks for an SMS
 * code, and submits the phone, the code and an optional invitation code. Clicks go through
 * onViewClicked into startAction, which checks the input and then calls one of two methods.
 * getCode sends the SMS request and sets up a CountDown that relabels the code button. bindPhone
 * posts the binding and passes the returned UserBean to LoginActivity.prepareLogin. Both requests
 * are added to one CompositeDisposable that onDestroy clears, and the cover view fades in whenever
 * the screen is shown.
 */
package com.ralrora.cospa.fragment.login;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.utils.CountDown;
import com.ralrora.cospa.utils.StringUtil;
import com.ralrora.cospa.view.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BindPhoneFragment extends BaseFragment {
    @BindView(R.id.cover_view)
    View coverView;
    @BindView(R.id.bind_editPhone)
    EditText bindEditPhone;
    @BindView(R.id.bind_editCode)
    EditText bindEditCode;
    @BindView(R.id.bind_editInvitedCode)
    EditText bindEditInvitedCode;
    @BindView(R.id.bind_buttonCode)
    Button buttonCode;
    @BindView(R.id.bind_checkBox)
    CheckBox bindCheckBox;
    private ApiService apiService = RetrofitUtil.getInstance(ApiService.class);
    private LoadingDialog loadingDialog;
    /**
     * Replaced on every code request and also read by startAction and onDestroy, so it stays null
     * until the first code request and must be null-checked there.
     */
    private CountDown countDown;
    /**
     * Created on first use by addDisposable; holds the in-flight requests so onDestroy can dispose
     * them together.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.frame_bind_phone;
    }

    @Override
    protected void loadData() {
        // Waits 100 ms and then fades the cover from transparent to opaque over 300 ms; new
        // Handler() binds to the calling thread's looper, so this has to run on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator.ofFloat(coverView, "alpha", 0f, 1f).setDuration(300).start();
            }
        }, 100);
    }


    /**
     * One handler serves all four clickable views and tells them apart by id; ids not listed here
     * never reach it.
     */
    @OnClick({R.id.bind_buttonCode, R.id.bind_textRegister, R.id.bind_textAgreement, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                ((LoginActivity) getActivity()).current(1);
                break;
            case R.id.bind_buttonCode:
                startAction(true);
                break;
            case R.id.bind_textRegister:
                startAction(false);
                break;
            case R.id.bind_textAgreement:
                ((LoginActivity) getActivity()).showDialog();
                break;
        }
    }

    /**
     * true sends a code and false submits the binding. Both paths first require a non-empty phone,
     * then one that passes StringUtil.checkPhoneNum, so an empty field gets its own message.
     * Sending also requires the agreement checkbox. Submitting requires a non-empty code but does
     * not check the box again.
     */
    private void startAction(boolean isGetCode) {
        String phone = bindEditPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastShow("请输入手机号码");
            return;
        }
        if (!StringUtil.checkPhoneNum(phone)) {
            ToastShow("请输入正确的手机号码");
            return;
        }
        String code= bindEditCode.getText().toString();
        if (isGetCode) {
            if (!bindCheckBox.isChecked()) {
                ToastShow("请勾选用户协议");
                return;
            }
            getCode(phone);
        } else {
            if (TextUtils.isEmpty(code)) {
                ToastShow("请输入验证码");
                return;
            }
            // Null when no code was requested on this screen, for example when the user types a
            // code received earlier.
            if(countDown!=null){
                countDown.onFinish();
            }
            bindPhone(phone, code);
        }
    }

    private void getCode(String phone) {
        // Disabled before the request goes out, so repeated taps cannot fire more sends while it
        // is pending; only the countdown's onFinish enables it again.
        buttonCode.setEnabled(false);
        countDown = new CountDown(180000, 1000, new CountDown.OnCountDownFinish() {
            @Override
            public void count(long second) {
                // The remaining whole seconds are passed as an int into the count_down string.
                buttonCode.setText(getString(R.string.count_down,(int)second));
            }

            @Override
            public void onFinish() {
                buttonCode.setEnabled(true);
                buttonCode.setText("重新发送");
            }
        });
        ArrayMap<String,Object> map = new ArrayMap<>();
        // This screen sends type 1 to the SMS endpoint; the password screen sends type 2 to the
        // same endpoint.
        map.put("type",1);
        map.put("telephone",phone);
        addDisposable(HttpUtils.getRequest(apiService.getSms(HttpUtils.getResultParams(map)), new GetResponseListener<String>() {
            @Override
            public void getDataSuccess(String message) {
                ToastShow("发送成功");
                // The countdown starts only after the server confirms, so a failed send never
                // shows a ticking label.
                countDown.start();
            }

            @Override
            public void getDataFail(String message) {
                // An error text starting with "cache" is replaced by a fixed already-sent notice;
                // any other text is shown as received.
                if(message.startsWith("cache")){
                    ToastShow("短信已发送，请稍后重试");
                }else{
                    ToastShow(message);
                }
                // Ends the countdown that was never started, which turns the disabled button back
                // on so the user can retry.
                countDown.onFinish();
            }
        }));
    }

    private void bindPhone(String phone, String code) {
        // Created once and reused for every later submission from this fragment.
        if(loadingDialog==null){
            loadingDialog=new LoadingDialog(getActivity());
        }
        loadingDialog.showDialog();
        // This is LoginActivity's own bindType map, not a new one, so the keys written below go
        // into the activity's map and stay there after this call.
        ArrayMap<String,Object> map = ((LoginActivity) getActivity()).bindType;
        map.put("telephone",phone);
        map.put("captcha",code);
        String invitedCode = bindEditInvitedCode.getText().toString();
        // The invitation code is optional: an empty field adds no invited_code key.
        if(!TextUtils.isEmpty(invitedCode)){
            map.put("invited_code",invitedCode);
        }
        addDisposable(HttpUtils.getRequest(apiService.postBindPhone(HttpUtils.getResultParams(map)), new GetResponseListener<UserBean>() {
            @Override
            public void getDataSuccess(UserBean bean) {
                // The dialog is dismissed on both outcomes before the toast, so the screen is not
                // left blocked.
                loadingDialog.dismissDialog();
                ToastShow("绑定成功");
                ((LoginActivity) getActivity()).prepareLogin(bean);
            }

            @Override
            public void getDataFail(String message) {
                loadingDialog.dismissDialog();
                ToastShow(message);
            }
        }));
    }

    /**
     * Creates the container on first use, so a fragment that never makes a request never allocates
     * one.
     */
    private void addDisposable(Disposable disposable){
        if(compositeDisposable==null){
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Setting alpha to 0 on hide lets the next show start its fade from fully transparent,
        // with the same 100 ms delay and 300 ms fade as loadData.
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
        // CountDown.onFinish cancels the timer and restores the button state.
        if(countDown!=null){
            countDown.onFinish();
        }
        if(compositeDisposable!=null){
            // clear disposes every pending request so their listeners no longer touch this
            // fragment's views, and it leaves the container usable.
            compositeDisposable.clear();
        }
        super.onDestroy();
    }
}
