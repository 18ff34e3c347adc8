/*
 * Declares the roles for paying an order: creating a goods order, fetching an order before a
 * second payment, updating the order to pay again, and loading receive addresses. The Presenter's
 * updateOrder and getAddressList take no arguments, and the View's getPayParams is the contract's
 * source for the payment parameter map. Results come back through paired success and fail
 * callbacks, and a message dialog is also available.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.ChatOrderBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.bean.ReceiveAddressBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface PayOrderContract {
    interface Model extends BaseModel {
        /**
         * 二苏二次支付
         */
        void updateOrder(ArrayMap<String, Object> params, OnGetDataListener<PayOrderBean> onGetDataListener);

        /**
         * 获取地址列表
         */
        void getAddressList(ArrayMap<String, Object> params, OnGetDataListListener<ReceiveAddressBean> onGetDataListener);

        /**
         * 二苏二次支付前 获取商户订单
         */
        void getTanTanOrder(ArrayMap<String, Object> params, OnGetDataListener<ChatOrderBean> onGetDataListener);

        /**
         * 创建商品订单
         */
        void createPayOrder(ArrayMap<String, Object> params, OnGetDataListener<String> onGetDataListener);
    }

    interface View extends BaseView {
        /**
         * Order-update results and payment results have separate callback pairs, so the view can
         * tell a failed update from a failed payment.
         */
        void updateOrderSuccess(PayOrderBean payOrderBean);

        void updateOrderFail(String msg);

        /**
         * 二苏二次支付
         */
        ArrayMap<String, Object> getPayParams();

        void payFail(String msg);

        void getTanTanOrderSuccess(ChatOrderBean chatOrderBean);

        void paySuccess();

        void createPayOrderFail(String msg);

        void createPayOrderSuccess(String orderId);

        void getAddressListSuccess(ArrayList<ReceiveAddressBean> receiveAddressBeans);

        void showDialog(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Takes no arguments; the parameter map for the second payment is expected to come from
         * the View's getPayParams.
         */
        public abstract void updateOrder();

        public abstract void getAddressList();

        public abstract void getOrderData(String orderId);

        /**
         * The Model reports the new order as a plain String, which reaches the View as the orderId
         * in createPayOrderSuccess.
         */
        public abstract void createPayOrder(String targetId, String addressId, String descript);
    }
}
