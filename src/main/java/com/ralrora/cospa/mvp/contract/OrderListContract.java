/*
 * Declares the MVP contract for a paged order list with an order-update action. getData takes page
 * and size. upDataOrder, unlike most Presenter methods in these contracts, receives a ready
 * ArrayMap directly from the caller. Updates report a PayOrderBean on success, or an error string
 * on failure.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.OrderListBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface OrderListContract {
    interface View extends BaseView {
        void getDataSuccess(ArrayList<OrderListBean> data);

        /**
         * This is the only failure callback declared, and it covers updates; list loading has
         * none.
         */
        void upOrderError(String error);

        void showDialog();

        /**
         * Receives the PayOrderBean from Model.upOrderData's listener.
         */
        void upOrderSuccess(PayOrderBean data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(int page, int size);

        /**
         * Takes the parameter map from the caller rather than from a View getter, and it maps to
         * Model.upOrderData.
         */
        public abstract void upDataOrder(ArrayMap<String, Object> params);
    }

    interface Model extends BaseModel {
        /**
         * Reports through a list listener typed OrderListBean, which matches View.getDataSuccess.
         */
        void getData(ArrayMap<String, Object> params, OnGetDataListListener<OrderListBean> dataListListener);

        void upOrderData(ArrayMap<String, Object> params, OnGetDataListener<PayOrderBean> dataListener);
    }
}
