/*
 * Loads the area list and submits a new or edited delivery address for the add-address screen.
 * getAreaList starts from HttpUtils.getParams(), while addOrUpdateAddress starts from
 * HttpUtils.getUserParams(). Results return to the view through separate success and failure
 * callbacks.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.AreaProvinceBean;
import com.ralrora.cospa.bean.BaseAddressBean;
import com.ralrora.cospa.bean.ReceiveAddressBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.AddAddressContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class AddAddressPresenter extends AddAddressContract.Presenter {


    @Override
    public void getAreaList() {
        ArrayMap<String ,Object> params = HttpUtils.getParams();
        mModel.getAreaList( params, new OnGetDataListener<ArrayList<AreaProvinceBean>>() {
            @Override
            public void getDataSuccess(ArrayList<AreaProvinceBean> data) {
                mView.getAreaListSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.getAreaListFail(msg);
            }
        });
    }

    @Override
    public void addOrUpdateAddress(int type, ReceiveAddressBean bean) {
        ArrayMap<String ,Object> params = HttpUtils.getUserParams();
        params.put("type",type);
        params.put("address",bean.getAddress());
        params.put("district",bean.getDistrict());
        params.put("name",bean.getName());
        params.put("tel",bean.getTel());
        params.put("is_default",bean.getIsDefault());
        if (type != 1){
            params.put("delivery_address_id",bean.getDeliveryAddressId());
        }
        mModel.addOrUpdateAddress(params, new OnGetDataListener<BaseAddressBean>() {
            @Override
            public void getDataSuccess(BaseAddressBean data) {
                mView.addOrUpdateSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }
}
