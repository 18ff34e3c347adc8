/*
 * Loads pages of the user's orders by type, and sends order updates built by the caller. getData
 * reports the list or an error. upDataOrder shows a dialog, sends the caller's map, and reports
 * the PayOrderBean to upOrderSuccess or the message to upOrderError.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.OrderListBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.OrderListContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class OrderListPresenter extends OrderListContract.Presenter {

    @Override
    public void getData(int model,int page) {
        ArrayMap<String, Object> params = HttpUtils.getUserPagerParams(page);
        // The model argument is sent as the type filter, next to the user paging params.
        params.put("type", model);
        mModel.getData(HttpUtils.getResultParams(params), new OnGetDataListListener<OrderListBean>() {
            @Override
            public void getDataSuccess(ArrayList<OrderListBean> list) {
                mView.getDataSuccess(list);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void upDataOrder(ArrayMap<String, Object> map) {
        map.putAll(map);
        mView.showDialog();
        // Unlike getData, this map is neither wrapped by getResultParams nor merged with user
        // params, so the caller must supply every field the request needs.
        mModel.upOrderData(map, new OnGetDataListener<PayOrderBean>() {
            @Override
            public void getDataSuccess(PayOrderBean bean) {
                mView.upOrderSuccess(bean);
            }

            @Override
            public void getDataFail(String msg) {
                mView.upOrderError(msg);
            }
        });

    }
}
