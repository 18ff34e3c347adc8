/*
 * Runs three searches over tan entries, users and dynamic posts, each as a single apiService
 * request with the caller's params. Every response arrives as a BaseArray wrapper, and only its
 * inner list is passed to the list listener. Errors go to getDataFail as a message. The methods
 * keep no state, so searches of different kinds do not affect one another.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.SearchCircleBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.SearchContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class SearchModel implements SearchContract.Model {

    @Override
    public void searchTan(ArrayMap<String, Object> params, OnGetDataListListener<TanBean> onGetDataListListener) {
        apiService.getTanTanSearchData(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseArray<TanBean>>() {
                    @Override
                    public void onSuccess(BaseArray<TanBean> data) {
                        // data.getData() is forwarded without a null check, so the listener gets
                        // the inner list exactly as it came, null included.
                        onGetDataListListener.getDataSuccess(data.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListListener.getDataFail(msg);
                    }
                });
    }

    @Override
    public void searchUser(ArrayMap<String, Object> params, OnGetDataListListener<UserBean> onGetDataListListener) {
        apiService.getUserSearchData(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseArray<UserBean>>() {
                    @Override
                    public void onSuccess(BaseArray<UserBean> data) {
                        // Same unwrapping as searchTan, here for user results.
                        onGetDataListListener.getDataSuccess(data.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListListener.getDataFail(msg);
                    }
                });
    }

    @Override
    public void searchDynamic(ArrayMap<String, Object> params, OnGetDataListListener<SearchCircleBean> onGetDataListListener) {
        apiService.getDynamicSearchData(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseArray<SearchCircleBean>>() {
                    @Override
                    public void onSuccess(BaseArray<SearchCircleBean> data) {
                        // Same unwrapping again, delivering the inner list as SearchCircleBean
                        // entries.
                        onGetDataListListener.getDataSuccess(data.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListListener.getDataFail(msg);
                    }
                });
    }
}
