/*
 * Contract for updating a user profile with or without a new avatar file. Both presenter methods
 * take no arguments. Request fields come from the View's getParams_2, and the file comes from
 * getFile for the avatar variant.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.UpUserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.io.File;

public interface CompleteContract {
    interface View extends BaseView {

        /**
         * 头像变化
         * @param upUserBean
         */
        void changeSuccess(UpUserBean upUserBean);

        ArrayMap<String, Object> getParams_2();

        File getFile();
    }

    interface Model extends BaseModel {

        /**
         * The listener is a raw type, so its success argument arrives as Object and needs a cast
         * before it reaches changeSuccess, which takes UpUserBean.
         */
        void upData(ArrayMap<String, Object> params, OnGetDataListener listener);

        void upDataHaveHead(ArrayMap<String, Object> params, File file, OnGetDataListener listener);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * 无头像
         */
        public abstract void upData();

        /**
         * 带头像
         */
        public abstract void upDataHaveHead();
    }
}
