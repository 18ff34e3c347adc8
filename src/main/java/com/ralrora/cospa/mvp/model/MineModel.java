/*
 * Requests the user's profile and hands the converted UserBean, or the error message, to the
 * listener.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.MineContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class MineModel implements MineContract.Model {
    /**
     * params go straight to getUserInfo, and conversion unwraps the response so onSuccess receives
     * the UserBean.
     */
    @Override
    public void getUserInfo(ArrayMap<String, Object> params, final OnGetDataListener<UserBean> onGetDataListener) {
        apiService.getUserInfo(params).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<UserBean>() {
            @Override
            public void onSuccess(UserBean loginBean) {
                onGetDataListener.getDataSuccess(loginBean);
            }

            @Override
            public void onError(String errorMsg) {
                onGetDataListener.getDataFail(errorMsg);
            }
        });
    }

    @Override
    public void getReaded(ArrayMap<String, Object> params) {
    }
}
