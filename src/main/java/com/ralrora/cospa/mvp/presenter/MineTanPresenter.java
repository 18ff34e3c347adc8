/*
 * Lists and updates the current user's Tan items. getTanList pages through them, filtered by
 * status and type. operateTan sets a new status on one item by id. Each method forwards its result
 * or failure to a matching mView method.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.MineTanContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class MineTanPresenter extends MineTanContract.Presenter {

    @Override
    public void getTanList(int status, int type, int pager) {
        // The user's own user_id is copied into my_id, so both keys name the same user. If the
        // paging params hold no user_id, my_id is stored as null.
        ArrayMap userPagerParams = HttpUtils.getUserPagerParams(pager);
        userPagerParams.put("my_id", userPagerParams.get("user_id"));
        userPagerParams.put("status", status);
        userPagerParams.put("type", type);
        mModel.getTanList(userPagerParams, new OnGetDataListListener<TanBean>() {
            @Override
            public void getDataSuccess(ArrayList<TanBean> data) {
                mView.getTanListSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void operateTan(String demand_id, int status) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", demand_id);
        params.put("status", status);
        // The updated TanBean from the model goes to operateTanSuccess. Failures go to
        // operateTanFail rather than showErrorMessage.
        mModel.operateTan(params, new OnGetDataListener<TanBean>() {
            @Override
            public void getDataSuccess(TanBean data) {
                mView.operateTanSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.operateTanFail(msg);
            }
        });
    }

}
