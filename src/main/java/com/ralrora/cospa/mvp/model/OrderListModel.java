/*
 * Loads the order list and sends order updates, passing results through listener callbacks. The
 * list request unwraps a BaseArray and gives only its inner list to the OnGetDataListListener, so
 * the wrapper's count is not passed on. The update request works the same way as
 * OrderDetailsModel.orderOperate.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.OrderListBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.OrderListContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class OrderListModel implements OrderListContract.Model {

    @Override
    public void getData(ArrayMap<String, Object> arrayMap, final OnGetDataListListener<OrderListBean> onGetDataListener) {

        // The API returns the orders wrapped in a BaseArray, so the subscriber is typed on the
        // wrapper and unwraps it in onSuccess.
        apiService.getOrderListData(arrayMap).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<BaseArray<OrderListBean>>() {
            @Override
            public void onSuccess(BaseArray<OrderListBean> baseArray) {
                onGetDataListener.getDataSuccess(baseArray.getData());
            }

            @Override
            public void onError(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }

    @Override
    public void upOrderData(ArrayMap<String, Object> map, final OnGetDataListener<PayOrderBean> onGetDataListener) {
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
