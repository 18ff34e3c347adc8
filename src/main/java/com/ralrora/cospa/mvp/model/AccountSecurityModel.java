/*
 * Account-security requests: sending an SMS verification code, changing the bound phone number and
 * changing the password. Each method passes the caller's ArrayMap to one apiService call, applies
 * HttpUtils.conversion(), and subscribes with an RxSubscriber. That subscriber's onSuccess feeds
 * getDataSuccess and its onError message feeds getDataFail. The class has no fields, so calls are
 * independent and may run in any order or overlap. No Disposable is returned, so the listener is
 * the only way a caller learns the outcome.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.UpUserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.AccountSecurityContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class AccountSecurityModel implements AccountSecurityContract.Model {


    /**
     * Asks getSms for a code, and the reply arrives as a plain String.
     */
    @Override
    public void getCode(ArrayMap<String, Object> map, final OnGetDataListener<String> onGetDataListener) {
        apiService.getSms(map)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        onGetDataListener.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    @Override
    public void modifyPhone(ArrayMap<String, Object> map, final OnGetDataListener<String> onGetDataListener) {
        apiService.modifyPhone(map)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        onGetDataListener.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    /**
     * Uses the updateUserInfo call, so success yields the UpUserBean that call returns rather than
     * a String.
     */
    @Override
    public void modifyPassword(ArrayMap<String, Object> map, final OnGetDataListener<UpUserBean> onGetDataListener) {
        apiService.updateUserInfo(map)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<UpUserBean>() {
                    @Override
                    public void onSuccess(UpUserBean result) {
                        onGetDataListener.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }
}
