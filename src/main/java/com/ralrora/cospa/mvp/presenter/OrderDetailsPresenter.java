/*
 * Loads one order's details by the id the view supplies, and performs an operation on that order.
 * orderOperate starts from the view's own params, adds the base params, shows a dialog, and
 * reports the PayOrderBean or the error back to the view.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.OrderDetailsBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.OrderDetailsContract;
import com.ralrora.cospa.network.HttpUtils;

public class OrderDetailsPresenter extends OrderDetailsContract.Presenter {
    @Override
    public void getOrderDetailsData() {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", mView.getOrderId());
        // The user params plus the order id are wrapped by getResultParams before the request.
        mModel.getOrderDetailsData(HttpUtils.getResultParams(params), new OnGetDataListener<OrderDetailsBean>() {
            @Override
            public void getDataSuccess(OrderDetailsBean bean) {
                mView.getOrderDetailsData(bean);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void orderOperate() {
        ArrayMap<String, Object> params = mView.getOrderOperateParams();
        mView.showDialog();
        // The base params are merged after the view's params, so on a shared key the base value
        // wins.
        params.putAll(HttpUtils.getParams());
        mModel.orderOperate(HttpUtils.getResultParams(params), new OnGetDataListener<PayOrderBean>() {
            @Override
            public void getDataSuccess(PayOrderBean bean) {
                mView.operateOrderSuccess(bean);
            }

            @Override
            public void getDataFail(String msg) {
                mView.operateOrderError(msg);
            }
        });
    }
}
