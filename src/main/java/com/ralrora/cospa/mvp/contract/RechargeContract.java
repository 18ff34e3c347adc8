/*
 * Declares the roles for recharging, for conversion into a PaymentsBean, and for loading YaoWan
 * configuration. Recharge needs an Android Context and reports through two listeners. Conversion
 * and the configuration list each have their own success callback, and only conversion has a
 * failure callback.
 */
package com.ralrora.cospa.mvp.contract;

import android.content.Context;
import android.util.ArrayMap;

import com.ralrora.cospa.bean.PaymentsBean;
import com.ralrora.cospa.bean.YaoWanBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.listener.PayResultListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface RechargeContract {
    interface Model extends BaseModel {
        /**
         * Two listeners: an untyped OnGetDataListener for the request result and a
         * PayResultListener for the payment outcome, so a recharge reports in two stages.
         */
        void recharge(Context context, ArrayMap<String, Object> params, OnGetDataListener onGetDataListener, PayResultListener payResultListener);

        void conversion(ArrayMap<String, Object> params, OnGetDataListener<PaymentsBean> onGetDataListener);

        void getYaoWanConfig(OnGetDataListListener<YaoWanBean> onGetDataListener);
    }

    interface View extends BaseView {
        /**
         * aliPay and wxPay each take a pay string, one callback per payment channel.
         */
        void aliPay(String pay);

        void wxPay(String pay);

        void rechargeSuccess();

        void conversionSuccess(PaymentsBean paymentsBean);

        void conversionFail(String msg);

        void getYaoWanSuccess(ArrayList<YaoWanBean> yaoWanBeans);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 充值
         */
        public abstract void recharge(Context context, ArrayMap<String, Object> params);

        /**
         * 兑换
         */
        public abstract void conversion(String uid);

        /**
         * Needs no parameters; the Model's list listener delivers YaoWanBean items to the View's
         * getYaoWanSuccess.
         */
        public abstract void getYaoWanConfig();
    }
}
