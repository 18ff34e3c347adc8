/*
 * Contract for submitting an order comment. The presenter's releaseComment takes no arguments, and
 * the View provides the request map through getParams_2. The Model posts that map and reports a
 * PayOrderBean, which releaseSuccess receives.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

public interface CommentOrderContract {
    interface View extends BaseView {

        /**
         * 提交信息
         * @param result
         */
        void releaseSuccess(PayOrderBean result);
        void showDialog();

        ArrayMap<String, Object> getParams_2();

    }
    interface Model extends BaseModel {
        void releaseComment(ArrayMap<String, Object> params, OnGetDataListener<PayOrderBean> listener);
    }
    abstract class Presenter extends BasePresenter<Model, View>{

        /**
         * 提交信息
         */
        public abstract void releaseComment();
    }
}
