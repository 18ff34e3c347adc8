/*
 * Fetches one order's details and sends order actions over the API, passing each result or error
 * message to the caller's OnGetDataListener. Both methods build a request from apiService and
 * compose it with HttpUtils.conversion(). Each subscribes an RxSubscriber whose onSuccess and
 * onError forward to getDataSuccess and getDataFail.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.OrderDetailsBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.OrderDetailsContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class OrderDetailsModel implements OrderDetailsContract.Model{

    @Override
    public void getOrderDetailsData(ArrayMap<String, Object> map, final OnGetDataListener<OrderDetailsBean> onGetDataListener) {
        apiService.getOrderDetailsData(map).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<OrderDetailsBean>() {
            @Override
            public void onSuccess(OrderDetailsBean orderDetailsBean) {
                onGetDataListener.getDataSuccess(orderDetailsBean);
            }

            @Override
            public void onError(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }

    @Override
    public void orderOperate(ArrayMap<String, Object> map, final OnGetDataListener<PayOrderBean> onGetDataListener) {
        // Sends the action through upOrderData, the same endpoint that OrderListModel.upOrderData
        // and PayOrderModel.updateOrder use, and the reply arrives as a PayOrderBean.
        apiService.upOrderData(map).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<PayOrderBean>() {
            @Override
            public void onSuccess(PayOrderBean orderBean) {
                onGetDataListener.getDataSuccess(orderBean);
            }

            @Override
            public void onError(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }
}
