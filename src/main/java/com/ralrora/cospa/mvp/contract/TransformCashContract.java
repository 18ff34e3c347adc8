/*
 * Declares the roles for turning balance into cash, loading the cash account, and binding a
 * third-party account. The bind and bind-status methods have the same signatures as in
 * SocialAccountContract. Cash transfer and binding each have success and failure callbacks.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.IsBindBean;
import com.ralrora.cospa.bean.PaymentsBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

public interface TransformCashContract {
    interface Model extends BaseModel {
        void transform(ArrayMap<String, Object> params, OnGetDataListener<PaymentsBean> onGetDataListener);

        void getCashAccount(ArrayMap<String, Object> params, OnGetDataListener<UserBean> onGetDataListener);

        void bindThirdAccount(ArrayMap<String, Object> params, OnGetDataListener<String> onGetDataListener);

        void getBindInformation(ArrayMap<String, Object> params, OnGetDataListener<IsBindBean> onGetDataListener);
    }

    interface View extends BaseView {

        void getCashAccountSuccess(UserBean userBean);

        void transformSuccess(PaymentsBean paymentsBean);

        void transformFail(String msg);


        void bindSuccess(String type);

        /**
         * Unlike SocialAccountContract, bindFail here takes a message rather than a type.
         */
        void bindFail(String msg);

        void showBindInformation(IsBindBean isBindBean);


    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Password and amount are both passed as strings; the result is a PaymentsBean or a
         * failure message.
         */
        public abstract void transformCash(String password, String amount, String remark);

        public abstract void getCashAccount();

        /**
         * 第三方绑定
         */
        public abstract void bindThirdAccount(ArrayMap<String, Object> params);

        public abstract void getBindInformation(String type, String openId);
    }
}
