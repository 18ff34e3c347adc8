/*
 * Blacklist management: loading blocked users and removing a user from the list. Each call
 * composes HttpUtils.conversion() onto its apiService observable and forwards RxSubscriber results
 * to the listener. There are no fields and nothing is returned.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.BlackUserBean;
import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.BlackListContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class BlackListModel implements BlackListContract.Model {

    /**
     * The response is a BaseArray wrapper, and only its inner list from getData() is handed on, so
     * the count that BaseArray also carries is dropped here.
     */
    @Override
    public void getBlackList(ArrayMap<String, Object> map, final OnGetDataListListener<BlackUserBean> onGetDataListener) {
        apiService.getBlackList(map)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseArray<BlackUserBean>>() {
                    @Override
                    public void onSuccess(BaseArray<BlackUserBean> result) {
                        onGetDataListener.getDataSuccess(result.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    /**
     * Removal goes through setBlackUser, the same call ChatSettingModel.shieldUser makes, so the
     * map's fields alone decide what the server does.
     */
    @Override
    public void removeBlackList(ArrayMap<String, Object> map, final OnGetDataListener<IsBlackUserBean> onGetDataListener) {
        apiService.setBlackUser(map)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<IsBlackUserBean>() {
                    @Override
                    public void onSuccess(IsBlackUserBean result) {
                        onGetDataListener.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }
}
