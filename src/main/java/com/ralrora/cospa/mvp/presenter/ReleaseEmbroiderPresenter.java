/*
 * Publishes an embroidery request. It takes the form map from mView.getParams_2 and stops if that
 * map is null. Otherwise it shows the dialog, merges the map over the user parameters, and sends
 * the result to the model without getResultParams.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ReleaseEmbroiderContract;
import com.ralrora.cospa.network.HttpUtils;

public class ReleaseEmbroiderPresenter extends ReleaseEmbroiderContract.Presenter {

    @Override
    public void releaseEmbroider() {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        // The null check comes before showDialog, so a missing form never opens the dialog.
        if (null == mView.getParams_2()) {
            return;
        }
        mView.showDialog();
        // The view's values replace any user parameter that has the same key.
        params.putAll(mView.getParams_2());
        mModel.releaseEmbroider(params, new OnGetDataListener() {
            @Override
            public void getDataSuccess(Object data) {
                mView.releaseSuccess();
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }
}
