/*
 * Declares the roles for binding a third-party account and querying bind status.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.IsBindBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

public interface SocialAccountContract {
    interface Model extends BaseModel {
        void bindThirdAccount(ArrayMap<String, Object> params, OnGetDataListener<String> onGetDataListener);

        void getBindInformation(ArrayMap<String, Object> params, OnGetDataListener<IsBindBean> onGetDataListener);
    }

    interface View extends BaseView {
        /**
         * bindSuccess and bindFail both take a type string, so the View learns which account type
         * the result is for.
         */
        void bindSuccess(String type);

        void bindFail(String type);

        void showBindInformation(IsBindBean isBindBean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void bindThirdAccount(ArrayMap<String, Object> params);

        /**
         * type and openId are the caller's inputs for the bind-status query.
         */
        public abstract void getBindInformation(String type, String openId);
    }
}
