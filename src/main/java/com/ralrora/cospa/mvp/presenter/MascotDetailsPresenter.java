/*
 * Drives the mascot details screen: each method builds request params from the logged-in user
 * params and from the view, passes them to mModel with an anonymous callback, and sends the
 * model's success or failure to a matching mView method. Loading the details and loading the
 * comments both page by mView.getPage() and filter on mView.getDemandId(). The three write actions
 * (posting, collecting and creating an order) call mView.showDialog() before the request.
 * Collecting and creating an order first need a user_id in the user params and return silently
 * without one.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.ChatOrderBean;
import com.ralrora.cospa.bean.MascotDetailsCommentBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.MascotDetailsContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class MascotDetailsPresenter extends MascotDetailsContract.Presenter {
    @Override
    public void getMascotDetailsData() {
        // The detail request sends two maps: the user params merged with mView.getParams_2(), and
        // a separate paging map that carries demand_id. Because putAll runs after the user params
        // are built, any key that getParams_2 also supplies replaces the user value.
        ArrayMap<String, Object> map = HttpUtils.getUserParams();
        map.putAll(mView.getParams_2());
        ArrayMap<String, Object> pagerParams = HttpUtils.getPagerParams(mView.getPage());
        pagerParams.put("demand_id", mView.getDemandId());
        mModel.getMascotDetailsData(map, pagerParams, new OnGetDataListListener<BaseSkillEntity>() {
            @Override
            public void getDataSuccess(ArrayList<BaseSkillEntity> data) {
                mView.getMascotDetailsData(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void getCommentData() {
        ArrayMap<String, Object> pagerParams = HttpUtils.getPagerParams(mView.getPage());
        pagerParams.put("demand_id", mView.getDemandId());
        // Unlike the detail request, comments are wrapped by HttpUtils.getResultParams, and
        // failures go to getCommentFail instead of showErrorMessage, so the view can handle a
        // comment failure apart from a detail failure.
        mModel.getCommentData(HttpUtils.getResultParams(pagerParams), new OnGetDataListListener<MascotDetailsCommentBean>() {
            @Override
            public void getDataSuccess(ArrayList<MascotDetailsCommentBean> data) {
                mView.getCommentData(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.getCommentFail(msg);
            }
        });
    }

    @Override
    public void releaseBbs() {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        ArrayMap<String, Object> viewParams = mView.getReleaseBbsParams();
        // A null map from the view cancels the post before showDialog runs, so no dialog is opened
        // for a request that is never sent.
        if (viewParams == null) return;
        mView.showDialog();
        params.putAll(viewParams);
        mModel.releaseBbs(params, new OnGetDataListener() {
            @Override
            public void getDataSuccess(Object data) {
                mView.releaseBbsSuccess();
            }

            @Override
            public void getDataFail(String msg) {
                mView.releaseBbsFail(msg);
            }
        });

    }

    @Override
    public void collect() {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        Object o = params.get("user_id");
        // Without a user_id in the user params, nothing is sent, no dialog is shown and the view
        // gets no callback.
        if (o == null) return;
        ArrayMap<String, Object> viewParams = mView.getCollectParams();
        params.putAll(viewParams);
        mView.showDialog();
        // The model returns a ZanBean on success, and collectSuccess receives it. Failures share
        // operateFail with order creation.
        mModel.collect(params, new OnGetDataListener<ZanBean>() {
            @Override
            public void getDataSuccess(ZanBean data) {
                mView.collectSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.operateFail(msg);
            }
        });
    }

    @Override
    public void createSkillOrder() {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        Object o = params.get("user_id");
        // This is the same user_id guard as in collect. The view's order params are merged over
        // the user params, so a key the view also supplies replaces the user value.
        if (o == null) return;
        ArrayMap<String, Object> viewParams = mView.getCreateOrderParams();
        params.putAll(viewParams);
        mView.showDialog();
        mModel.createMascotOrder(params, new OnGetDataListener<ChatOrderBean>() {
            @Override
            public void getDataSuccess(ChatOrderBean data) {
                mView.createOrderSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.operateFail(msg);
            }
        });
    }
}
