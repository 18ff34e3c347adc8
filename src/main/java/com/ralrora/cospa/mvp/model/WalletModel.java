/*
 * Adapts two wallet-screen requests to listener callbacks. Each call goes through apiService, is
 * converted by HttpUtils.conversion(), and is subscribed with an RxSubscriber that forwards the
 * success data or an error message to the given OnGetDataListener. The two calls are independent
 * and need no particular order.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.PaymentsBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.WalletContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class WalletModel implements WalletContract.Model {
    @Override
    public void getUserBean(ArrayMap<String, Object> params, OnGetDataListener<UserBean> onGetDataListener) {
        apiService.getUserInfo(params)
                .compose(HttpUtils.<UserBean>conversion())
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
    public void convertPill(ArrayMap<String, Object> params, OnGetDataListener<PaymentsBean> onGetDataListener) {
        apiService.convertPill(params).compose(HttpUtils.<PaymentsBean>conversion())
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
}
