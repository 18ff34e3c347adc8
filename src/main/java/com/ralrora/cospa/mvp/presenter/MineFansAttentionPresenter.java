/*
 * Loads pages of the current user's fans or followed users. Both methods build the same user
 * paging params and differ only in the model call they make. Both report to the same
 * mView.getListSuccess, so the callback alone does not tell the view which list arrived.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.FansAttentionBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.MineFansAttentionContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class MineFansAttentionPresenter extends MineFansAttentionContract.Presenter {
    @Override
    public void getFansList(int page) {
        ArrayMap<String, Object> pagerParams = HttpUtils.getUserPagerParams(page);
        // The paging params are passed as built, without getResultParams. A failure on either list
        // goes to showErrorMessage.
        mModel.getFansList(pagerParams, new OnGetDataListListener<FansAttentionBean>() {
            @Override
            public void getDataSuccess(ArrayList<FansAttentionBean> data) {
                mView.getListSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void getAttentionList(int page) {
        ArrayMap<String, Object> pagerParams = HttpUtils.getUserPagerParams(page);
        mModel.getAttentionList(pagerParams, new OnGetDataListListener<FansAttentionBean>() {
            @Override
            public void getDataSuccess(ArrayList<FansAttentionBean> data) {
                mView.getListSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }
}
