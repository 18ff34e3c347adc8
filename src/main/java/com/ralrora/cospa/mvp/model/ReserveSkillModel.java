/*
 * Loads the booking rules of a skill and creates a skill order, each through one apiService
 * request whose result or error message goes to the caller's listener. The two calls share no
 * state. Nothing here checks that the rules were loaded before an order is created.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.ReserveSkillBean;
import com.ralrora.cospa.bean.ReserveSkillSuccessBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ReserveSkillContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import java.util.ArrayList;

public class ReserveSkillModel implements ReserveSkillContract.Model {
    @Override
    public void getRuleData(ArrayMap<String, Object> params, OnGetDataListListener<ReserveSkillBean> onGetDataListener) {
        // The rules arrive as a whole ArrayList and go to the list listener as they are, with no
        // filtering or item typing.
        apiService.getSkillRule(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ArrayList<ReserveSkillBean>>() {
                    @Override
                    public void onSuccess(ArrayList<ReserveSkillBean> data) {
                        onGetDataListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    @Override
    public void createSkillOrder(ArrayMap<String, Object> params, OnGetDataListener<ReserveSkillSuccessBean> onGetDataListener) {
        // Posts the order params. On success the ReserveSkillSuccessBean is handed over unchanged;
        // on failure only the message string is passed on.
        apiService.postCreateSkillOrder(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ReserveSkillSuccessBean>() {
                    @Override
                    public void onSuccess(ReserveSkillSuccessBean data) {
                        onGetDataListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }
}
