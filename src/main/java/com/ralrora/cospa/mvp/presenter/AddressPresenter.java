/*
 * Backs the address list screen by fetching the user's saved addresses and sending address
 * updates, forwarding results to the view. Both requests start from HttpUtils.getUserParams().
 * List results arrive through an OnGetDataListListener that yields an ArrayList of
 * ReceiveAddressBean.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.BaseAddressBean;
import com.ralrora.cospa.bean.ReceiveAddressBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.AddressContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class AddressPresenter extends AddressContract.Presenter {
    @Override
    public void getAddressList() {
        ArrayMap<String ,Object> params = HttpUtils.getUserParams();
        mModel.getAddressList( params, new OnGetDataListListener<ReceiveAddressBean>() {
            @Override
            public void getDataSuccess(ArrayList<ReceiveAddressBean> data) {
                mView.getAddressListSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.getAddressListFail(msg);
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
        params.put("delivery_address_id",bean.getDeliveryAddressId());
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

    @Override
    public void deleteAddress() {

    }
}
