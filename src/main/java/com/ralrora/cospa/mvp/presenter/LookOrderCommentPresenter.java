/*
 * Loads the comment shown for an order in one of two forms: a skill comment as a SkillCommentBean
 * or a mascot comment as an OrderDetailsBean. Both methods build the same request from
 * HttpUtils.getParams plus the view's getParams_2. They differ only in the model call and the view
 * success callback.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.OrderDetailsBean;
import com.ralrora.cospa.bean.SkillCommentBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.LookOrderCommentContract;
import com.ralrora.cospa.network.HttpUtils;

public class LookOrderCommentPresenter extends LookOrderCommentContract.Presenter {

    @Override
    public void getSkillComment() {
        // Keys from getParams_2 are merged after the base params, so a duplicate key takes the
        // view's value.
        ArrayMap<String, Object> params = HttpUtils.getParams();
        params.putAll(mView.getParams_2());
        mModel.getSkillCommentData(HttpUtils.getResultParams(params), new OnGetDataListener<SkillCommentBean>() {
            @Override
            public void getDataSuccess(SkillCommentBean data) {
                mView.getSkillCommentSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void getMascotComment() {

        ArrayMap<String, Object> params = HttpUtils.getParams();
        params.putAll(mView.getParams_2());
        // Uses the same parameters as getSkillComment; only the model method and the result type
        // change.
        mModel.getMascotCommentData(HttpUtils.getResultParams(params), new OnGetDataListener<OrderDetailsBean>() {
            @Override
            public void getDataSuccess(OrderDetailsBean data) {
                mView.getMascotCommentSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }
}
