/*
 * Loads, publishes and updates mascot entries, and fetches a list of strings for the idle option.
 * Publish and update share one shape: read the form map from mView.getParams_2, return silently if
 * it is null, show the dialog, and send getResultParams of that map. They differ only in the model
 * method they call and in the bean the view receives, MascotBean or TanBean. Every failure in this
 * presenter goes to showErrorMessage.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.DemandDetailsBean;
import com.ralrora.cospa.bean.MascotBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ReleaseMascotContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class ReleaseMascotPresenter extends ReleaseMascotContract.Presenter {

    @Override
    public void getMascot(String id) {
        // Uses the base parameters plus the id, and hands the DemandDetailsBean response straight
        // to the view.
        ArrayMap<String, Object> params = HttpUtils.getParams();
        params.put("id", id);
        mModel.getMascot(params, new OnGetDataListener<DemandDetailsBean>() {
            @Override
            public void getDataSuccess(DemandDetailsBean data) {
                mView.getMascotSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void releaseMascot() {
        // The map comes straight from the view, and no HttpUtils base or user parameters are added
        // here, unlike getMascot.
        ArrayMap<String, Object> params = mView.getParams_2();
        if (null == params) {
            return;
        }
        mView.showDialog();
        mModel.releaseMascot(HttpUtils.getResultParams(params), new OnGetDataListener<MascotBean>() {
            @Override
            public void getDataSuccess(MascotBean data) {
                mView.releaseSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void updateMascot() {
        // Same flow as releaseMascot. The view receives a TanBean through updateMascotSuccess
        // instead of a MascotBean.
        ArrayMap<String, Object> params = mView.getParams_2();
        if (null == params) {
            return;
        }
        mView.showDialog();
        mModel.updateMascot(HttpUtils.getResultParams(params), new OnGetDataListener<TanBean>() {
            @Override
            public void getDataSuccess(TanBean data) {
                mView.updateMascotSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void getIdleData() {
        // No request parameters are sent, and the string list goes to mView.idleData as is.
        mModel.getIdleData(new OnGetDataListListener<String>() {
            @Override
            public void getDataSuccess(ArrayList<String> data) {
                mView.idleData(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

}
