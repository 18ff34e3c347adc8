/*
 * Declares the MVP contract for an order's detail screen, covering loading the order and applying
 * an operation to it. Presenter methods take no arguments. The View supplies the order id and the
 * parameter map for the operation, and the Model returns an OrderDetailsBean or a PayOrderBean
 * through typed listeners.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.OrderDetailsBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

public interface OrderDetailsContract {
    interface View extends BaseView {
        void getOrderDetailsData(OrderDetailsBean data);

        /**
         * An operation yields a PayOrderBean, not an updated OrderDetailsBean.
         */
        void operateOrderSuccess(PayOrderBean data);

        void operateOrderError(String msg);

        /**
         * Supplies the map passed to Model.orderOperate.
         */
        ArrayMap<String, Object> getOrderOperateParams();

        /**
         * Supplies the order id for getOrderDetailsData, which takes no arguments.
         */
        String getOrderId();

        void showDialog();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getOrderDetailsData();
        /**
         * Reads its input from getOrderOperateParams.
         */
        public abstract void orderOperate();
    }


    interface Model extends BaseModel {
        void getOrderDetailsData(ArrayMap<String, Object> params, OnGetDataListener<OrderDetailsBean> dataListener);

        void orderOperate(ArrayMap<String, Object> params, OnGetDataListener<PayOrderBean> dataListener);
    }
}
