/*
 * Declares the roles for loading the user's own info and changing the background image, which
 * needs a File from the View.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.UpUserBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.io.File;

public interface UserCenterContract {
    interface Model extends BaseModel {

        void getUserInfo(ArrayMap<String, Object> params, OnGetDataListener<UserBean> onGetDataListener);

        /**
         * Takes the image as a File alongside the map; the argument-free source of that File is
         * the View's getFile.
         */
        void changeBackGround(ArrayMap<String, Object> params, File file, OnGetDataListener<UpUserBean> onGetDataListener);
    }

    interface View extends BaseView {
        File getFile();

        void getUserInfoSuccess(UserBean userBean);

        void changeBackGroundSuccess(UpUserBean upUserBean);

        void changeBackGroundFail(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The URL is a caller argument; pageSize is the only other input.
         */
        public abstract void getUserInfo(String getUserInfoUrl, int pageSize);

        public abstract void changeBackGround(String changeBackGroundUrl, String postToken);
    }
}
