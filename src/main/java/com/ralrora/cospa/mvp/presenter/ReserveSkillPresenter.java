/*
 * Handles booking a skill. getRule fetches the reservation rules for the demand id and tag the
 * view currently holds, and createSkillOrder submits the view's order form. Both read their inputs
 * from the view rather than from arguments. Both send getResultParams of a map built on
 * HttpUtils.getParams.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.ReserveSkillBean;
import com.ralrora.cospa.bean.ReserveSkillSuccessBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ReserveSkillContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class ReserveSkillPresenter extends ReserveSkillContract.Presenter {
    @Override
    public void getRule() {
        ArrayMap<String, Object> params = HttpUtils.getParams();
        // The id and tag are read from the view at call time and put into the map without a null
        // check.
        params.put("id", mView.getDemandId());
        params.put("tag", mView.getTag());
        mModel.getRuleData(HttpUtils.getResultParams(params), new OnGetDataListListener<ReserveSkillBean>() {
            @Override
            public void getDataSuccess(ArrayList<ReserveSkillBean> data) {
                mView.getRuleData(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void createSkillOrder() {
        // A null form cancels the order before any dialog is shown.
        ArrayMap<String, Object> params = mView.getParams_2();
        if (null == params) {
            return;
        }
        ArrayMap<String, Object> params_2 = HttpUtils.getParams();
        // The view's entries are copied into the base map rather than the reverse. The view's own
        // map is left untouched, and its keys override base keys with the same name.
        params_2.putAll(params);
        mView.showDialog();
        mModel.createSkillOrder(HttpUtils.getResultParams(params_2), new OnGetDataListener<ReserveSkillSuccessBean>() {
            @Override
            public void getDataSuccess(ReserveSkillSuccessBean data) {
                mView.createSkillOrderSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.createSkillFail(msg);
            }
        });
    }
}
