/*
 * Chat-settings requests for blocking a user and for checking whether a user is blocked, each
 * returning the Disposable from HttpUtils.getRequest. Both answers come back as an IsBlackUserBean
 * and are forwarded unchanged to the caller's listener.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ChatSettingContract;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;

import io.reactivex.disposables.Disposable;

public class ChatSettingModel implements ChatSettingContract.Model {
    /**
     * Sends the map to setBlackUser, which BlackListModel also uses for removal, so the map's
     * fields decide the effect.
     */
    @Override
    public Disposable shieldUser(ArrayMap<String, Object> map, final OnGetDataListener<IsBlackUserBean> onGetDataListener) {
        return HttpUtils.getRequest(apiService.setBlackUser(map), new GetResponseListener<IsBlackUserBean>() {
            @Override
            public void getDataSuccess(IsBlackUserBean result) {
                onGetDataListener.getDataSuccess(result);
            }

            @Override
            public void getDataFail(String msg) {
                onGetDataListener.getDataFail(msg);
            }
        });
    }

    /**
     * Reads the block state via isBlackUser, the same request ChatModel.isShieldUser makes.
     */
    @Override
    public Disposable isShieldUser(ArrayMap<String, Object> map, final OnGetDataListener<IsBlackUserBean> onGetDataListener) {
        return HttpUtils.getRequest(apiService.isBlackUser(map), new GetResponseListener<IsBlackUserBean>() {
            @Override
            public void getDataSuccess(IsBlackUserBean result) {
                onGetDataListener.getDataSuccess(result);
            }

            @Override
            public void getDataFail(String msg) {
                onGetDataListener.getDataFail(msg);
            }
        });
    }
}
