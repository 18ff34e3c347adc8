/*
 * Submits an order comment built by the view and reports the resulting PayOrderBean or the error
 * back to it.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.CommentOrderContract;
import com.ralrora.cospa.network.HttpUtils;

public class CommentOrderPresenter extends CommentOrderContract.Presenter {
    @Override
    public void releaseComment() {
        ArrayMap<String, Object> params = mView.getParams_2();
        if (params == null)
            return;
        mView.showDialog();
        params.putAll(HttpUtils.getParams());
        mModel.releaseComment(HttpUtils.getResultParams(params), new OnGetDataListener<PayOrderBean>() {
            @Override
            public void getDataSuccess(PayOrderBean data) {
                mView.releaseSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }
}
