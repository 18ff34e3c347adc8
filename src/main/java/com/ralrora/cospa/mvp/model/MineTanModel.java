/*
 * Lists the user's tan posts and sends an update for one. Each is a single request whose converted
 * result, or error message, goes to the given listener.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.MineTanContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class MineTanModel implements MineTanContract.Model {
    /**
     * Delivers the page's inner TanBean list without assigning item types.
     */
    @Override
    public void getTanList(ArrayMap<String, Object> params, final OnGetDataListListener<TanBean> onGetDataListListener) {
        apiService.getTan(params).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<BaseArray<TanBean>>() {
            @Override
            public void onSuccess(BaseArray<TanBean> tanBeanBaseArray) {
                onGetDataListListener.getDataSuccess(tanBeanBaseArray.getData());
            }

            @Override
            public void onError(String errorMsg) {
                onGetDataListListener.getDataFail(errorMsg);
            }
        });
    }

    /**
     * Sends params to updateTan and delivers the returned TanBean.
     */
    @Override
    public void operateTan(ArrayMap<String, Object> params, final OnGetDataListener<TanBean> onGetDataListener) {
        apiService.updateTan(params).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<TanBean>() {
            @Override
            public void onSuccess(TanBean tanBean) {
                onGetDataListener.getDataSuccess(tanBean);
            }

            @Override
            public void onError(String errorMsg) {
                onGetDataListener.getDataFail(errorMsg);
            }
        });
    }
}
