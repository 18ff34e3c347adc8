/*
 * Declares the roles for loading the wallet's user data and converting pills into a PaymentsBean.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.PaymentsBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

public interface WalletContract {
    interface Model extends BaseModel {
        /**
         * Returns a UserBean, which reaches the View through getUserSuccess.
         */
        void getUserBean(ArrayMap<String, Object> params, OnGetDataListener<UserBean> onGetDataListener);

        void convertPill(ArrayMap<String, Object> params, OnGetDataListener<PaymentsBean> onGetDataListener);
    }

    interface View extends BaseView {
        void getUserSuccess(UserBean userBean);

        void convertPillSuccess(PaymentsBean paymentsBean);

        void convertPillFail(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getUserBean();

        /**
         * The uid is the only input; the result goes to convertPillSuccess or convertPillFail.
         */
        public abstract void convertPill(String uid);
    }
}
