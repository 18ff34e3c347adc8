/*
 * Fetches a category list through HttpUtils.getRequest and returns its Disposable, so the caller
 * can dispose the request.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.CategoryListBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.CategoryListContract;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;

import io.reactivex.disposables.Disposable;

public class CategoryListModel implements CategoryListContract.Model {
    /**
     * The response is a BaseArray, and only its inner list reaches getDataSuccess, while the count
     * it also carries is dropped. Failures forward the error text unchanged.
     */
    @Override
    public Disposable getCategoryData(ArrayMap<String, Object> arrayMap, final OnGetDataListListener<CategoryListBean> onGetDataListener) {
        return HttpUtils.getRequest(apiService.getCategoryList(arrayMap), new GetResponseListener<BaseArray<CategoryListBean>>() {
            @Override
            public void getDataSuccess(BaseArray<CategoryListBean> result) {
                onGetDataListener.getDataSuccess(result.getData());
            }

            @Override
            public void getDataFail(String errorMsg) {
                onGetDataListener.getDataFail(errorMsg);
            }
        });
    }
}
