/*
 * Drives the withdrawal screen: loading the user's cash account, submitting a withdrawal, and
 * reading or changing third-party bindings. Every call hands a map to the inherited mModel and
 * passes the result or failure message to a matching mView method. The binding methods repeat
 * those in SocialAccountPresenter line for line, with the same keys and view callbacks.
 */
package com.ralrora.cospa.mvp.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.ralrora.cospa.bean.IsBindBean;
import com.ralrora.cospa.bean.PaymentsBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.TransformCashContract;
import com.ralrora.cospa.network.HttpUtils;

public class TransformCashPresenter extends TransformCashContract.Presenter {

    @Override
    public void getCashAccount() {
        // No fields are added, so the request carries only what getUserParams supplies. The
        // UserBean it returns is handed straight to the view.
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        mModel.getCashAccount(params, new OnGetDataListener<UserBean>() {
            @Override
            public void getDataSuccess(UserBean msg) {
                mView.getCashAccountSuccess(msg);
            }

            @Override
            public void getDataFail(String message) {
                mView.showErrorMessage(message);
            }
        });
    }

    @Override
    public void transformCash(String type, String money, String cashAccount) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("type", type);
        // type and money are sent as the strings given, with money under the key amount; no
        // parsing or range check happens here.
        params.put("amount", money);
        // 未指定提现账号时默认使用 wechat
        if (TextUtils.isEmpty(cashAccount)) {
            params.put("cash_account", "wechat");
        } else {
            params.put("cash_account", cashAccount);
        }
        mModel.transform(params, new OnGetDataListener<PaymentsBean>() {
            @Override
            public void getDataSuccess(PaymentsBean bean) {
                mView.transformSuccess(bean);
            }

            @Override
            public void getDataFail(String message) {
                // Withdrawal failures go to transformFail, not showErrorMessage.
                mView.transformFail(message);
            }
        });
    }

    @Override
    public void getBindInformation(String useId, String token) {
        // Builds from getParams rather than getUserParams and puts the given user id and token in
        // by hand.
        ArrayMap<String, Object> params = HttpUtils.getParams();
        params.put("user_id", useId);
        params.put("token", token);
        mModel.getBindInformation(params, new OnGetDataListener<IsBindBean>() {
            @Override
            public void getDataSuccess(IsBindBean isBindBean) {
                mView.showBindInformation(isBindBean);
            }

            @Override
            public void getDataFail(String message) {
                mView.showErrorMessage(message);
            }
        });
    }

    @Override
    public void bindThirdAccount(ArrayMap<String, Object> params) {
        mModel.bindThirdAccount(params, new OnGetDataListener<String>() {
            @Override
            public void getDataSuccess(String msg) {
                mView.bindSuccess(msg);
            }

            @Override
            public void getDataFail(String message) {
                mView.bindFail(message);
            }
        });
    }
}
