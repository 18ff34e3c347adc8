/*
 * Saves profile details from the view, either with a new avatar file via upDataHaveHead or without
 * one via upData. Both report an UpUserBean to changeSuccess.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.UpUserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.CompleteContract;
import com.ralrora.cospa.network.HttpUtils;

public class CompletePresenter extends CompleteContract.Presenter {
    @Override
    public void upDataHaveHead() {
        ArrayMap<String,Object> params = HttpUtils.getParams();
        params.putAll(mView.getParams_2());
        mModel.upDataHaveHead(params, mView.getFile(), new OnGetDataListener<UpUserBean>() {
            @Override
            public void getDataSuccess(UpUserBean data) {
                mView.changeSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void upData() {
        ArrayMap<String,Object> params = HttpUtils.getParams();
        params.putAll(mView.getParams_2());
        mModel.upData(HttpUtils.getResultParams(params), new OnGetDataListener<UpUserBean>() {
            @Override
            public void getDataSuccess(UpUserBean data) {
                mView.changeSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }
}
