/*
 * Backs another user's profile page. Each method builds a parameter map from an HttpUtils helper
 * plus the ids it is given, passes the map to mModel, and forwards the model's success or failure
 * callback to a matching mView method. No state is kept between calls, and the caller supplies the
 * page number on each list request. Failures from the circle, tan and dynamic list requests all go
 * to mView.getError. Profile loading and following report failures through their own view methods.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.AttentionBean;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.bean.OtherUserBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.OtherUserCenterContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class OtherUserCenterPresenter extends OtherUserCenterContract.Presenter {

    /**
     * Starts from the plain base parameters rather than getUserParams and adds both the viewed
     * user's id and the current user's id. A failure is shown as a general error message, not
     * through getError.
     */
    @Override
    public void getUserInfo(String user_id, String my_id) {
        ArrayMap<String, Object> params = HttpUtils.getParams();
        params.put("user_id", user_id);
        params.put("my_id", my_id);
        mModel.getUserInfo(params, new OnGetDataListener<OtherUserBean>() {
            @Override
            public void getDataSuccess(OtherUserBean otherUserBean) {
                mView.getUserInfoSuccess(otherUserBean);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });

    }

    /**
     * Starts from getUserParams, so the current user's fields come first, and then adds the target
     * id and the type the caller passes in. Success and failure each have their own view method,
     * so the view can restore a follow button that failed.
     */
    @Override
    public void attention(String following_id, int type) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("following_id", following_id);
        params.put("type", type);
        // getResultParams runs only after following_id and type are in the map, so its result
        // covers both. That result replaces params for the model call.
        params = HttpUtils.getResultParams(params);
        mModel.attention(params, new OnGetDataListener<AttentionBean>() {
            @Override
            public void getDataSuccess(AttentionBean attentionBean) {
                mView.attentionData(attentionBean);
            }

            @Override
            public void getDataFail(String msg) {
                mView.attentionFail(msg);
            }
        });
    }

    /**
     * Builds two maps with the same two ids: a paged map for the list and a second map without
     * paging. Both go to the model in a single getOtherCircle call.
     */
    @Override
    public void getOtherCircle(String user_id, String my_id, int pager) {
        ArrayMap<String, Object> params = HttpUtils.getPagerParams(pager);
        params.put("user_id", user_id);
        params.put("my_id", my_id);
        ArrayMap<String, Object> params_2 = HttpUtils.getParams();
        params_2.put("user_id", user_id);
        params_2.put("my_id", my_id);
        mModel.getOtherCircle(params, params_2, new OnGetDataListListener<BaseCircleEntity>() {
            @Override
            public void getDataSuccess(ArrayList<BaseCircleEntity> data) {
                mView.getOtherCircleSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.getError(msg);
            }
        });
    }

    @Override
    public void getOtherTan(String user_id, String my_id, int pager) {
        ArrayMap<String, Object> params = HttpUtils.getPagerParams(pager);
        params.put("user_id", user_id);
        params.put("my_id", my_id);
        // status 1 and type 3 are fixed values sent on every call. Only the ids and the page
        // number come from the caller.
        params.put("status", 1);
        params.put("type", 3);
        mModel.getOtherTan(params, new OnGetDataListListener<TanBean>() {
            @Override
            public void getDataSuccess(ArrayList<TanBean> data) {
                mView.getOtherTanSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.getError(msg);
            }
        });

    }

    /**
     * Same shape as getOtherTan but with no extra fixed fields. A page number of 1 and one of 2
     * differ only in what getPagerParams puts in the map.
     */
    @Override
    public void getMoreDynamic(String user_id, String my_id, int pager) {
        ArrayMap<String, Object> params = HttpUtils.getPagerParams(pager);
        params.put("user_id", user_id);
        params.put("my_id", my_id);
        mModel.getMoreDynamic(params, new OnGetDataListListener<DynamicBean>() {
            @Override
            public void getDataSuccess(ArrayList<DynamicBean> data) {
                mView.getMoreDynamicSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.getError(msg);
            }
        });
    }

}
