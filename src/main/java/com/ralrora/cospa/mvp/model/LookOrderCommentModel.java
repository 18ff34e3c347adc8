/*
 * Fetches the review data shown for an order. getSkillCommentData loads a skill comment, and
 * getMascotCommentData loads the order's details. Each sends one apiService request whose result
 * or error message goes straight to the listener. The two methods share no state.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.OrderDetailsBean;
import com.ralrora.cospa.bean.SkillCommentBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.LookOrderCommentContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class LookOrderCommentModel implements LookOrderCommentContract.Model {
    /**
     * The SkillCommentBean is passed on unchanged. Nothing is returned, so the caller learns the
     * outcome only through the listener.
     */
    @Override
    public void getSkillCommentData (ArrayMap<String, Object> params, OnGetDataListener<SkillCommentBean> listener) {

        apiService.getSkillComment(params).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<SkillCommentBean>() {
                    @Override
                    public void onSuccess (SkillCommentBean skillCommentBean) {
                        listener.getDataSuccess(skillCommentBean);
                    }

                    @Override
                    public void onError (String msg) {
                        listener.getDataFail(msg);
                    }
                });
    }

    /**
     * The data comes from getOrderDetailsData and is delivered as a whole OrderDetailsBean, not as
     * a separate comment object.
     */
    @Override
    public void getMascotCommentData (ArrayMap<String, Object> params, OnGetDataListener<OrderDetailsBean> listener) {
        apiService.getOrderDetailsData(params).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<OrderDetailsBean>() {
                    @Override
                    public void onSuccess (OrderDetailsBean orderDetailsBean) {
                        listener.getDataSuccess(orderDetailsBean);
                    }

                    @Override
                    public void onError (String msg) {
                        listener.getDataFail(msg);
                    }
                });
    }
}
