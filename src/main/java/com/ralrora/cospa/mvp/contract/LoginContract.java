/*
 * Declares the MVP contract for login. The View supplies the account and password through getters
 * and receives the resulting UserBean. The Presenter offers account, phone and third-party login
 * entry points, and the Model's single user-info request returns an RxJava Disposable.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface LoginContract {

    public interface View extends BaseView {
        /**
         * Account and password are read from the View, since startLogin and phoneLogin take no
         * arguments.
         */
        String getAccount();

        String getPassWord();

        void onLoginSuccess(UserBean user);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void startLogin();
        public abstract void phoneLogin();
        /**
         * Takes a SHARE_MEDIA platform from the imported socialize package and a string map of
         * that platform's values. Model.getUserInfo instead takes an ArrayMap<String, Object>.
         */
        public abstract void getUserInfo(SHARE_MEDIA platForm, Map<String, String> params);
    }

    public interface Model extends BaseModel {
        /**
         * Returns the RxJava Disposable, so the caller can dispose of the subscription before the
         * listener fires.
         */
        Disposable getUserInfo(ArrayMap<String, Object> params, OnGetDataListener<UserBean> dataListener);
    }
}
