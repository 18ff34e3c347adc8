package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.UpUserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

/**
 * Contract for getting a verification code and for changing the phone number or password.
 */
public interface AccountSecurityContract {
    interface View extends BaseView {

        /**
         * 获取验证码
         * @param result
         */
        void getCodeSuccess(String result);

        /**
         * 修改手机信息
         */
        void modifyPasswordSuccess(UpUserBean result);

        /**
         * Shows a plain message text to the user.
         */
        void showMessage(String msg);
    }

    interface Model extends BaseModel {

        /**
         * 获取验证码
         * @param params
         * @param listener
         */
        void getCode(ArrayMap<String, Object> params, OnGetDataListener<String> listener);

        /**
         * 修改手机
         * @param params
         * @param listener
         */
        void modifyPhone(ArrayMap<String, Object> params, OnGetDataListener<String> listener);

        /**
         * 修改密码
         * @param params
         * @param listener
         */
        void modifyPassword(ArrayMap<String, Object> params, OnGetDataListener<UpUserBean> listener);
    }

    /**
     * The presenter builds the request parameters itself, from the arguments it is given.
     */
    abstract class Presenter extends BasePresenter<Model, View>{
        /**
         * 获取验证码
         */
        public abstract void getCode(int type, String tel);

        /**
         * 修改页面
         * @param newTel 新手机号
         * @param newCode 新手机号验证码
         * @param oldTel 旧手机号
         * @param oldCode 旧手机号验证码
         */
        public abstract void modifyPhone(String newTel, String newCode, String oldTel, String oldCode);

        /**
         * 修改密码
         * @param password
         */
        public abstract void modifyPassword(String password);
    }
}
