/*
 * Loads a liked-dynamics screen: one combined first load, then later pages of the same type 1
 * list. Both arrive as CollectionBean lists, but each has its own success and error callbacks.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.CollectionBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.LikeDynamicContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class LikeDynamicPresenter extends LikeDynamicContract.Presenter {

    @Override
    public void getZipData() {
        // The first load sends page 1 of type 1 together with a type 3 request that has no paging.
        // The model receives both maps in one call and returns one list to getZipSuccess.
        ArrayMap<String, Object> moreParams = HttpUtils.getUserPagerParams(1);
        moreParams.put("type", 1);
        ArrayMap<String, Object> recommendParams = HttpUtils.getUserParams();
        recommendParams.put("type", 3);
        mModel.getZipData(moreParams, recommendParams, new OnGetDataListListener<CollectionBean>() {
            @Override
            public void getDataSuccess(ArrayList<CollectionBean> data) {
                mView.getZipSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void getMoreDynamic(int page) {
        // Later pages repeat type 1 from getZipData with the caller's page, wrapped by
        // getResultParams. Errors go to showMoreError, so a failed page load is reported apart
        // from a failed first load.
        ArrayMap<String, Object> params = HttpUtils.getUserPagerParams(page);
        params.put("type", 1);
        mModel.getMoreDynamic(HttpUtils.getResultParams(params), new OnGetDataListListener<CollectionBean>() {
            @Override
            public void getDataSuccess(ArrayList<CollectionBean> data) {
                mView.getMoreDynamicSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showMoreError(msg);
            }
        });
    }
}
