/*
 * Fetches one page of the user's comments and hands its inner list, or the error message, to the
 * listener.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.MineCommentBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.MineCommentContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class MineCommentModel implements MineCommentContract.Model {
    /**
     * params pass straight to getMineComment, and conversion unwraps the response so onSuccess
     * receives the BaseArray page.
     */
    @Override
    public void getCommentList(ArrayMap<String, Object> params, final OnGetDataListListener<MineCommentBean> onGetDataListListener) {
        apiService.getMineComment(params).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<BaseArray<MineCommentBean>>() {
            @Override
            public void onSuccess(BaseArray<MineCommentBean> mineCommentBean) {
                onGetDataListListener.getDataSuccess(mineCommentBean.getData());
            }

            @Override
            public void onError(String error) {
                onGetDataListListener.getDataFail(error);
            }
        });
    }
}
