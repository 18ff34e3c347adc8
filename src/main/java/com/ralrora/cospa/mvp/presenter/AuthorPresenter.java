/*
 * Handles the author-application flow: submitting a request, reading the current status and
 * reserving the status. Each call hands the model's return value to addDisposable rather than
 * discarding it. Failed actions go to operateFail, while a failed status read goes to
 * showErrorMessage.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.AuthorStatusBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.AuthorContract;
import com.ralrora.cospa.network.HttpUtils;

public class AuthorPresenter extends AuthorContract.Presenter {
    @Override
    public void requestAuthor(ArrayMap<String, Object> params) {
        addDisposable(mModel.requestAuthor(params, new OnGetDataListener<String>() {
            @Override
            public void getDataSuccess(String data) {
                mView.authorSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.operateFail(msg);
            }
        }));

    }

    @Override
    public void getAuthorStatus() {
        ArrayMap<String,Object> params = HttpUtils.getUserParams();
        addDisposable(mModel.getAuthorStatus(params, new OnGetDataListener<AuthorStatusBean>() {
            @Override
            public void getDataSuccess(AuthorStatusBean data) {
                mView.getAuthorStatusSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        }));

    }

    @Override
    public void reserveAuthorStatus() {
        ArrayMap<String,Object> params = HttpUtils.getUserParams();
        addDisposable(mModel.reserveAuthorStatus(params, new OnGetDataListener<String>() {
            @Override
            public void getDataSuccess(String data) {
                mView.reserveAuthorStatusSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.operateFail(msg);
            }
        }));

    }
}
