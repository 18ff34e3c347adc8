/*
 * Author-status requests: reading the current status, submitting a request, and a reserve-status
 * call. These methods do not subscribe themselves. Each passes its apiService observable to
 * HttpUtils.getRequest together with a GetResponseListener, and returns the Disposable that
 * getRequest gives back. A presenter can keep that Disposable and dispose it to stop a pending
 * request. Each anonymous listener only forwards getDataSuccess and getDataFail to the caller's
 * OnGetDataListener.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.AuthorStatusBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.AuthorContract;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;

import io.reactivex.disposables.Disposable;

public class AuthorModel implements AuthorContract.Model {

    /**
     * The status arrives as an AuthorStatusBean.
     */
    @Override
    public Disposable getAuthorStatus(ArrayMap<String, Object> map, final OnGetDataListener<AuthorStatusBean> onGetDataListener) {
        return HttpUtils.getRequest(apiService.getAuthorStatus(map), new GetResponseListener<AuthorStatusBean>() {
            @Override
            public void getDataSuccess(AuthorStatusBean result) {
                onGetDataListener.getDataSuccess(result);
            }

            @Override
            public void getDataFail(String errorMsg) {
                onGetDataListener.getDataFail(errorMsg);
            }
        });
    }

    /**
     * Sends the map through requestAuthor and reports the server's String reply.
     */
    @Override
    public Disposable requestAuthor(ArrayMap<String, Object> map, final OnGetDataListener<String> onGetDataListener) {
        return HttpUtils.getRequest(apiService.requestAuthor(map), new GetResponseListener<String>() {
            @Override
            public void getDataSuccess(String result) {
                onGetDataListener.getDataSuccess(result);
            }

            @Override
            public void getDataFail(String errorMsg) {
                onGetDataListener.getDataFail(errorMsg);
            }
        });
    }

    /**
     * Passes the map to reserveAuthorStatus, and the String reply or the error text reaches the
     * listener unchanged.
     */
    @Override
    public Disposable reserveAuthorStatus(ArrayMap<String, Object> map, final OnGetDataListener<String> onGetDataListener) {
        return HttpUtils.getRequest(apiService.reserveAuthorStatus(map), new GetResponseListener<String>() {
            @Override
            public void getDataSuccess(String result) {
                onGetDataListener.getDataSuccess(result);
            }

            @Override
            public void getDataFail(String errorMsg) {
                onGetDataListener.getDataFail(errorMsg);
            }
        });
    }
}
