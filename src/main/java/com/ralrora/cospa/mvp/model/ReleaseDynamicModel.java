/*
 * Publishes and edits dynamics, and loads tags and existing dynamic details. Unlike the other
 * models, each method gives its request to HttpUtils.getRequest with a GetResponseListener and
 * returns the resulting Disposable, so the caller can cancel a pending request. The listener
 * forwards success and failure to the caller's OnGetDataListener.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.bean.DynamicDetailsBean;
import com.ralrora.cospa.bean.TagAllBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ReleaseDynamicContract;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;

import io.reactivex.disposables.Disposable;

public class ReleaseDynamicModel implements ReleaseDynamicContract.Model {

    @Override
    public Disposable releaseDynamic(ArrayMap<String, Object> arrayMap, final OnGetDataListener onGetDataListener) {
        // The reply is typed as Object and passed on as it is, since the raw OnGetDataListener
        // accepts any payload.
        return HttpUtils.getRequest(apiService.postReleaseDynamic(arrayMap), new GetResponseListener<Object>() {
            @Override
            public void getDataSuccess(Object o) {
                onGetDataListener.getDataSuccess(o);
            }

            @Override
            public void getDataFail(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }

    @Override
    public Disposable updateDynamic(ArrayMap<String, Object> map, final OnGetDataListener<DynamicBean> onGetDataListener) {
        // Edits an existing dynamic, and the server's reply comes back typed as a DynamicBean.
        return HttpUtils.getRequest(apiService.postUpdateDynamic(map), new GetResponseListener<DynamicBean>() {
            @Override
            public void getDataSuccess(DynamicBean o) {
                onGetDataListener.getDataSuccess(o);
            }

            @Override
            public void getDataFail(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }

    @Override
    public Disposable getTag(final OnGetDataListener<TagAllBean> onGetDataListener) {
        // Takes no parameters, so this request sends no user or dynamic fields.
        return HttpUtils.getRequest(apiService.getTag(), new GetResponseListener<TagAllBean>() {
            @Override
            public void getDataSuccess(TagAllBean datas) {
                onGetDataListener.getDataSuccess(datas);
            }

            @Override
            public void getDataFail(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }

    @Override
    public Disposable getDynamicDetails(ArrayMap<String, Object> params, final OnGetDataListener<DynamicDetailsBean> onGetDataListener) {
        // Loads one dynamic's details with the given params. The returned Disposable lets a caller
        // drop the reply if it no longer needs it.
        return HttpUtils.getRequest(apiService.getDynamicDetailsData(params), new GetResponseListener<DynamicDetailsBean>() {
            @Override
            public void getDataSuccess(DynamicDetailsBean bean) {
                onGetDataListener.getDataSuccess(bean);
            }

            @Override
            public void getDataFail(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }
}
