/*
 * A feedback screen: the user types a message and an optional QQ number, and tapping submit posts
 * them through the ApiService sendSuggestion call. A text watcher shows how many of 200 characters
 * remain as the user types. The request's disposable is kept so onDestroy can cancel a request
 * still running. A reply code of "success" closes the screen.
 */
package com.ralrora.cospa.activity.user;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.utils.SystemUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 意见反馈
 */

public class SuggestionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editSuggestion)
    EditText editSuggestion;
    @BindView(R.id.editQQNumber)
    EditText editQQNumber;
    @BindView(R.id.textCount)
    TextView textCount;

    /**
     * Holds only the latest request; a second submit replaces the reference from the first one.
     */
    private Disposable disposable;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar,"意见反馈");
        editSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // The counter shows 200 minus the current length; for example, 150 typed
                // characters show "50".
                if (text != null){
                    textCount.setText(String.valueOf(200 - text.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.submitSuggestion)
    public void onClick(View view) {
        if (view.getId() == R.id.submitSuggestion){
            sendSuggestion();
        }
    }

    //发送意见反馈
    private void sendSuggestion(){
        String content = editSuggestion.getText().toString();
        String qqNumber = editQQNumber.getText().toString();
        // Empty content stops with a toast. Whitespace-only text still passes, because
        // TextUtils.isEmpty only checks the length.
        if (TextUtils.isEmpty(content)){
            ToastShow("您还什么都没说呐");
            return;
        }
        // Starts from the parameter map returned by HttpUtils.getUserParams. The qq key is added
        // only when a number was typed.
        ArrayMap<String,Object> params = HttpUtils.getUserParams();
        params.put("content",content);
        if (!TextUtils.isEmpty(qqNumber)){
            params.put("qq",qqNumber);
        }

        disposable = RetrofitUtil.getInstance(ApiService.class).sendSuggestion(params)
                .compose(HttpUtils.conversion())
                .subscribe(new Consumer<BaseEntity<Object>>() {
                    @Override
                    public void accept(BaseEntity<Object> entity) throws Exception {
                        // The screen closes only on the code "success". Any other code leaves the
                        // text in place for a retry.
                        if (entity.getCode().equals("success")){
                            ToastShow("反馈成功");
                            finish();
                        }else {
                            ToastShow("反馈失败，请重试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastShow("网络请求出错，请重试");
                    }
                });
        // Runs right after subscribing, without waiting for the response.
        SystemUtil.hiddenSoftKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops the toast and finish callbacks from running after
        // the activity is gone.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        super.onDestroy();
    }
}
