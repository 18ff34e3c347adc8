/*
 * Drives the order payment screen. It loads an order by id, creates a payment order, confirms the
 * payment with parameters the view supplies, and loads the user's address list. Every request
 * starts from HttpUtils.getUserParams, and only createPayOrder passes its map through
 * getResultParams. createPayOrder and updateOrder open a progress dialog before their request, and
 * this presenter never closes it. Their success and failure view methods therefore receive control
 * while the dialog is still open.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.ChatOrderBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.bean.ReceiveAddressBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.PayOrderContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class PayOrderPresenter extends PayOrderContract.Presenter {

    @Override
    public void getOrderData(String id) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", id);
        // The order is fetched through the model's getTanTanOrder, and the result goes to the
        // view's getTanTanOrderSuccess.
        mModel.getTanTanOrder(params, new OnGetDataListener<ChatOrderBean>() {
            @Override
            public void getDataSuccess(ChatOrderBean data) {
                mView.getTanTanOrderSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void createPayOrder(String id, String tradeType, String pay_type) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        // pay_info is always 3 and subject is a fixed label. Only the order id, the trade type and
        // the pay type change from call to call.
        params.put("pay_info", 3);
        params.put("trade_type", tradeType);
        params.put("pay_type", pay_type);
        params.put("subject", "摊摊订单支付");
        params.put("id", id);
        mView.showDialog("正在支付");
        // getResultParams is applied once every field has been set. On success, the String the
        // model returns is handed to the view unchanged.
        mModel.createPayOrder(HttpUtils.getResultParams(params), new OnGetDataListener<String>() {
            @Override
            public void getDataSuccess(String data) {
                mView.createPayOrderSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.createPayOrderFail(msg);
            }
        });
    }

    @Override
    public void updateOrder() {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        // putAll lays the view's pay parameters over the user parameters, so the view's value wins
        // for any key found in both.
        params.putAll(mView.getPayParams());
        mView.showDialog("正在支付");
        mModel.updateOrder(params, new OnGetDataListener<PayOrderBean>() {
            @Override
            public void getDataSuccess(PayOrderBean data) {
                mView.updateOrderSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.updateOrderFail(msg);
            }
        });
    }

    @Override
    public void getAddressList() {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        // Sends only the user parameters, with no page number, and passes the resulting list
        // straight to the view.
        mModel.getAddressList(params, new OnGetDataListListener<ReceiveAddressBean>() {
            @Override
            public void getDataSuccess(ArrayList<ReceiveAddressBean> data) {
                mView.getAddressListSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.updateOrderFail(msg);
            }
        });
    }
}
