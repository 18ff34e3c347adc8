/*
 * Loads pages of the user's fans or of the users they follow. The two requests differ only in
 * endpoint, and each delivers the page's inner list, or the error message, to the listener.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.FansAttentionBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.MineFansAttentionContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class MineFansAttentionModel implements MineFansAttentionContract.Model {
    /**
     * params go to getFansList unchanged, and conversion unwraps the response into a BaseArray
     * page whose inner list is delivered.
     */
    @Override
    public void getFansList(ArrayMap<String, Object> params, final OnGetDataListListener<FansAttentionBean> onGetDataListListener) {
        apiService.getFansList(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseArray<FansAttentionBean>>() {
                    @Override
                    public void onSuccess(BaseArray<FansAttentionBean> dreamBeanBaseArray) {
                        onGetDataListListener.getDataSuccess(dreamBeanBaseArray.getData());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        onGetDataListListener.getDataFail(errorMsg);
                    }
                });
    }

    /**
     * Handles the response the same way as getFansList but calls getAttentionList, so both lists
     * are made of FansAttentionBean rows.
     */
    @Override
    public void getAttentionList(ArrayMap<String, Object> params, final OnGetDataListListener<FansAttentionBean> onGetDataListListener) {
        apiService.getAttentionList(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseArray<FansAttentionBean>>() {
                    @Override
                    public void onSuccess(BaseArray<FansAttentionBean> dreamBeanBaseArray) {
                        onGetDataListListener.getDataSuccess(dreamBeanBaseArray.getData());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        onGetDataListListener.getDataFail(errorMsg);
                    }
                });
    }
}
