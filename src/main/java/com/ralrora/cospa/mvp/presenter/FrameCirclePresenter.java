/*
 * Loads the paged lists of a circle screen: discovery, dreams, followed content and recommended
 * users. The first three lists all arrive at the view's single getDataSuccess callback, so the
 * view must track which list it asked for to tell the results apart. Recommended users go to
 * refreshAttentionSuccess instead. Page numbers come from the caller and are passed to the
 * HttpUtils pager helpers unchanged.
 */
package com.ralrora.cospa.mvp.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.ralrora.cospa.bean.AttentionUserBean;
import com.ralrora.cospa.bean.DreamBean;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.FrameCircleContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class FrameCirclePresenter extends FrameCircleContract.Presenter {

    @Override
    public void getFindData(int page, String type,String select) {
        ArrayMap<String, Object> params = HttpUtils.getUserPagerParams(page);
        params.put("type", type);
        // select is optional: a null or empty value leaves the key out, so only type narrows the
        // discovery list.
        if (!TextUtils.isEmpty(select))
            params.put("select", select);
        mModel.getFindData(params, new OnGetDataListListener<DynamicBean>() {
            @Override
            public void getDataSuccess(ArrayList<DynamicBean> data) {
                mView.getDataSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void getDreamData(int page) {
        ArrayMap<String, Object> params = HttpUtils.getUserPagerParams(page);
        mModel.getDreamData(params, new OnGetDataListListener<DreamBean>() {
            @Override
            public void getDataSuccess(ArrayList<DreamBean> data) {
                mView.getDataSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void getAttentionData(int page) {
        // Two maps go to the model in one call: the user pager map with type set to following, and
        // a plain pager map for the same page. The model answers with one BaseCircleEntity list.
        ArrayMap<String, Object> user_params = HttpUtils.getUserPagerParams(page);
        user_params.containsKey("user_id");
        user_params.put("type", "following");
        ArrayMap<String, Object> params = HttpUtils.getPagerParams(page);
        mModel.getAttentionData(user_params,params, new OnGetDataListListener<BaseCircleEntity>() {
            @Override
            public void getDataSuccess(ArrayList<BaseCircleEntity> data) {
                mView.getDataSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void recommendAttention(int page) {
        ArrayMap<String, Object> params = HttpUtils.getPagerParams(page);
        // Recommendations ask for 10 rows per page. They use plain pager params with no user
        // params, and failures go to operationFail rather than showErrorMessage.
        params.put("row",10);
        mModel.recommendAttention(params, new OnGetDataListListener<AttentionUserBean>() {
            @Override
            public void getDataSuccess(ArrayList<AttentionUserBean> data) {
                mView.refreshAttentionSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.operationFail(msg);
            }
        });
    }
}
