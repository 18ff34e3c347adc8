/*
 * Loads user info, sends the transformCash request and handles bind information and account
 * binding, each through one apiService request. Every method forwards the payload or error message
 * to its listener unchanged and keeps no state. getBindInformation and bindThirdAccount repeat
 * SocialAccountModel's chains exactly, so a change to how either endpoint is handled has to be
 * made in both classes.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.IsBindBean;
import com.ralrora.cospa.bean.PaymentsBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.TransformCashContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class TransformCashModel implements TransformCashContract.Model {
    @Override
    public void getCashAccount(ArrayMap<String, Object> params, OnGetDataListener<UserBean> onGetDataListener) {
        // No separate account endpoint is called here; the whole UserBean from getUserInfo is
        // returned as the result.
        apiService.getUserInfo(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<UserBean>() {
                    @Override
                    public void onSuccess(UserBean data) {
                        onGetDataListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    @Override
    public void transform(ArrayMap<String, Object> params, OnGetDataListener<PaymentsBean> onGetDataListener) {
        // The PaymentsBean from the transformCash request is passed on unchanged, and no check on
        // the params is made here.
        apiService.transformCash(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<PaymentsBean>() {
                    @Override
                    public void onSuccess(PaymentsBean data) {
                        onGetDataListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    @Override
    public void getBindInformation(ArrayMap<String, Object> params, OnGetDataListener<IsBindBean> onGetDataListener) {
        // Same chain as SocialAccountModel.getBindInformation.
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
        // Same chain as SocialAccountModel.bindThirdAccount; the String payload is forwarded as
        // is.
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
