/*
 * Fetches the bind information as an IsBindBean and sends bindThirdAccount requests, each through
 * one apiService request whose payload or error message goes to the caller's listener. No state is
 * kept. TransformCashModel has the same two chains, call for call.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.IsBindBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.SocialAccountContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class SocialAccountModel implements SocialAccountContract.Model {
    @Override
    public void getBindInformation(ArrayMap<String, Object> params, OnGetDataListener<IsBindBean> onGetDataListener) {
        // The IsBindBean is handed over unchanged, and this class does not read it.
        apiService.getBindInformation(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<IsBindBean>() {
                    @Override
                    public void onSuccess(IsBindBean data) {
                        onGetDataListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    @Override
    public void bindThirdAccount(ArrayMap<String, Object> params, OnGetDataListener<String> onGetDataListener) {
        // The payload is read as a String and forwarded as is.
        apiService.bindThirdAccount(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        onGetDataListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }
}
