/*
 * Reads and changes the links between a user account and third-party accounts. getBindInformation
 * sends the given user id and token on the map from HttpUtils.getParams and shows the resulting
 * IsBindBean. bindThirdAccount passes the caller's map on unchanged.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.IsBindBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.SocialAccountContract;
import com.ralrora.cospa.network.HttpUtils;

/**
 * @Description:社交账号presenter层
 **/

public class SocialAccountPresenter extends SocialAccountContract.Presenter {

    @Override
    public void getBindInformation(String useId, String token) {
        // Unlike presenters that start from getUserParams, this builds from getParams and adds
        // user_id and token itself from the arguments.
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
                // Bind failures go to bindFail rather than showErrorMessage.
                mView.bindFail(message);
            }
        });
    }
}
