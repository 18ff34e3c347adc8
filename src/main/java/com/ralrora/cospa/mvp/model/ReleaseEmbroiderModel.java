/*
 * Publishes a skill listing through postReleaseSkill and passes the result or error message to the
 * caller's listener.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ReleaseEmbroiderContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class ReleaseEmbroiderModel implements ReleaseEmbroiderContract.Model {


    @Override
    public void releaseEmbroider(ArrayMap<String, Object> arrayMap, final OnGetDataListener onGetDataListener) {
        // The reply is typed Object to match the raw OnGetDataListener, so the caller receives
        // whatever payload the conversion produces.
        apiService.postReleaseSkill(arrayMap).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
                onGetDataListener.getDataSuccess(data);
            }

            @Override
            public void onError(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }
}
