/*
 * Requests one page of category listing results with optional filters and passes the list to the
 * view. The request is registered through addDisposable.
 */
package com.ralrora.cospa.mvp.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.ralrora.cospa.bean.CategoryListBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.CategoryListContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class CategoryListPresenter extends CategoryListContract.Presenter {
    @Override
    public void getCategoryData(String category, String tag, String city, String select, int page) {
        ArrayMap<String, Object> params = HttpUtils.getUserPagerParams(page);
        params.put("tag", tag);
        if (!TextUtils.isEmpty(category))
            params.put("category", category);
        if (!TextUtils.isEmpty(city))
            params.put("city", city);
        if (!TextUtils.isEmpty(select))
            params.put("select", select);
        addDisposable(mModel.getCategoryData(params, new OnGetDataListListener<CategoryListBean>() {
            @Override
            public void getDataSuccess(ArrayList<CategoryListBean> data) {
                mView.getCategoryData(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        }));
    }
}
