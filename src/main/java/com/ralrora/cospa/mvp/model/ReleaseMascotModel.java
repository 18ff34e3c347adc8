/*
 * Loads an existing demand's details, publishes or updates it, and fetches the idle option list.
 * Each is one request composed with HttpUtils.conversion() and passed to listener callbacks.
 * Publishing and updating use different endpoints and reply types: postReleaseMascot returns a
 * MascotBean and updateTan a TanBean, so callers receive different bean types from the two.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.DemandDetailsBean;
import com.ralrora.cospa.bean.MascotBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ReleaseMascotContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import java.util.ArrayList;

public class ReleaseMascotModel implements ReleaseMascotContract.Model {

    @Override
    public void getMascot(ArrayMap<String, Object> arrayMap, final OnGetDataListener<DemandDetailsBean> onGetDataListener) {
        // Reads the item through the demand-details endpoint and passes the DemandDetailsBean on
        // unchanged.
        apiService.getDemandDetails(arrayMap).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<DemandDetailsBean>() {
            @Override
            public void onSuccess(DemandDetailsBean demandDetailsBean) {
                onGetDataListener.getDataSuccess(demandDetailsBean);
            }

            @Override
            public void onError(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }

    @Override
    public void releaseMascot(ArrayMap<String, Object> arrayMap, final OnGetDataListener<MascotBean> onGetDataListener) {
        apiService.postReleaseMascot(arrayMap).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<MascotBean>() {
            @Override
            public void onSuccess(MascotBean mascotBean) {
                onGetDataListener.getDataSuccess(mascotBean);
            }

            @Override
            public void onError(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }

    @Override
    public void updateMascot(ArrayMap<String, Object> arrayMap, final OnGetDataListener<TanBean> onGetDataListener) {
        // Updates go through updateTan and reply with a TanBean, unlike releaseMascot's
        // MascotBean.
        apiService.updateTan(arrayMap).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<TanBean>() {
            @Override
            public void onSuccess(TanBean tanBean) {
                onGetDataListener.getDataSuccess(tanBean);
            }

            @Override
            public void onError(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }

    @Override
    public void getIdleData(final OnGetDataListListener<String> onGetDataListListener) {
        // Takes no parameters. The server returns a plain list of strings, which goes to the list
        // listener as it is.
        apiService.getIdleData().compose(HttpUtils.conversion()).subscribe(new RxSubscriber<ArrayList<String>>() {
            @Override
            public void onSuccess(ArrayList<String> list) {
                onGetDataListListener.getDataSuccess(list);
            }

            @Override
            public void onError(String specific) {
                onGetDataListListener.getDataFail(specific);
            }
        });
    }
}
