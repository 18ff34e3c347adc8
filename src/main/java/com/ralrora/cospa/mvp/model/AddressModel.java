/*
 * Loads the list of receiving addresses and saves an address, each through one apiService call
 * composed with HttpUtils.conversion(). RxSubscriber callbacks are forwarded unchanged to the
 * supplied listener: success goes to getDataSuccess and the error message to getDataFail. The
 * class keeps no state between calls.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.BaseAddressBean;
import com.ralrora.cospa.bean.ReceiveAddressBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.AddressContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import java.util.ArrayList;

public class AddressModel implements AddressContract.Model {


    /**
     * Takes an OnGetDataListListener typed on the element, so the ArrayList from the response goes
     * to getDataSuccess directly, with no wrapper to unpack.
     */
    @Override
    public void getAddressList(ArrayMap<String, Object> map, final OnGetDataListListener<ReceiveAddressBean> onGetDataListListener) {
        apiService.getAddressList(map)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ArrayList<ReceiveAddressBean>>() {
                    @Override
                    public void onSuccess(ArrayList<ReceiveAddressBean> result) {
                        onGetDataListListener.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListListener.getDataFail(msg);
                    }
                });
    }

    /**
     * Uses the same request and callback routing as AddAddressModel.addOrUpdateAddress, and
     * returns a BaseAddressBean.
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
