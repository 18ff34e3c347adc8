/*
 * Network side of the add-address screen: fetching the area list used to pick a region, and saving
 * an address. Both methods pass the map straight to apiService, apply HttpUtils.conversion(), and
 * route RxSubscriber's onSuccess and onError to the listener's getDataSuccess and getDataFail.
 * There are no fields, and no subscription handle is returned to the caller.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.AreaProvinceBean;
import com.ralrora.cospa.bean.BaseAddressBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.AddAddressContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import java.util.ArrayList;

public class AddAddressModel implements AddAddressContract.Model {

    /**
     * The whole province-level list arrives in one ArrayList, and an empty list is passed on as it
     * is.
     */
    @Override
    public void getAreaList(ArrayMap<String, Object> map, final OnGetDataListener<ArrayList<AreaProvinceBean>> onGetDataListener) {
        apiService.getAreaList(map)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ArrayList<AreaProvinceBean>>() {
                    @Override
                    public void onSuccess(ArrayList<AreaProvinceBean> result) {
                        onGetDataListener.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    /**
     * Sends the map to addOrUpdateAddress unchanged, and the saved address comes back through the
     * listener as a BaseAddressBean.
     */
    @Override
    public void addOrUpdateAddress(ArrayMap<String, Object> map, final OnGetDataListener<BaseAddressBean> onGetDataListener) {
        apiService.addOrUpdateAddress(map)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseAddressBean>() {
                    @Override
                    public void onSuccess(BaseAddressBean result) {
                        onGetDataListener.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }
}
