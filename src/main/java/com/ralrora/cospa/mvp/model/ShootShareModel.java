/*
 * Sends two requests, the setBlackUser call and the tipOffs call, each as one apiService request.
 * Results and error messages go straight to the caller's listener, and no state is kept between
 * calls.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ShootShareContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class ShootShareModel implements ShootShareContract.Model {
    @Override
    public void shieldUser(ArrayMap<String, Object> params, OnGetDataListener<IsBlackUserBean> onGetDataListener) {
        // The IsBlackUserBean from the response is passed on unchanged.
        apiService.setBlackUser(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<IsBlackUserBean>() {
                    @Override
                    public void onSuccess(IsBlackUserBean data) {
                        onGetDataListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    @Override
    public void tipOffs(ArrayMap<String, Object> params, OnGetDataListener<String> onGetDataListener) {
        // The response payload is read as a String and forwarded as is.
        apiService.tipOffs(params)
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
