/*
 * Redeems a code the user types in. onClick checks the input and builds the request map from
 * HttpUtils.getUserParams. requestConvert sends the map through ApiService's convertCurrency call,
 * shows a toast with the outcome and closes the screen on success. The subscription is kept in
 * disposable so onDestroy can cancel it.
 */
package com.ralrora.cospa.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.view.Toast;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 兑换码
 */
public class ConvertActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.convert_edit)
    AppCompatEditText convertEdit;
    private Disposable disposable;

    public static void startThis(Context context) {
        Intent intent = new Intent(context, ConvertActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convert;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "兑换码");
    }

    @OnClick(R.id.convert_submit)
    public void onClick(View view) {
        String exchange_code = convertEdit.getText().toString();
        // Empty input and codes shorter than 6 characters are rejected here, each with its own
        // message, before any request is made.
        if (TextUtils.isEmpty(exchange_code)) {
            ToastShow("请输入兑换码");
            return;
        }

        if (exchange_code.length() < 6) {
            ToastShow("兑换码不正确");
            return;
        }

        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        // member_id repeats the user_id value already in the map.
        params.put("member_id", params.get("user_id"));
        params.put("code", exchange_code);
        requestConvert(params);
    }

    private void requestConvert(ArrayMap<String, Object> params) {
        disposable = RetrofitUtil.getInstance(ApiService.class).convertCurrency(params).compose(HttpUtils.conversion())
                .subscribe(new Consumer<BaseEntity<Object>>() {
                    @Override
                    public void accept(BaseEntity<Object> entity) throws Exception {
                        // Only the code "success" counts as redeemed; a null entity or any other
                        // code shows a failure message.
                        if (entity != null && "success".equals(entity.getCode())) {
                            // The application context is used for the toast, so the message still
                            // shows after finish closes this activity.
                            Toast.showToast(getApplication(), "兑换成功");
                            finish();
                        } else {
                            Toast.showToast(getApplication(), entity == null ? "兑换失败" : entity.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable's message is appended directly to the failure text.
                        Toast.showToast(getApplication(), "兑换失败" + throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending response from calling finish or showing a toast after the
        // activity is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroy();
    }
}
