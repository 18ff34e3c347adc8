/*
 * Declares the MVP contract for the user profile screen. It loads a UserBean by user id and type,
 * and it sends a read action whose parameter map comes from the View. Of the two Model methods,
 * only the user-info request reports a result back.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

public interface MineContract {
    public interface View extends BaseView {

        void getUserInfoSuccess(UserBean data);

        /**
         * Supplies the parameter map for readed, since that Presenter method takes no arguments.
         */
        ArrayMap<String, Object> getReadParams();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * type is a plain int, and this contract does not define its values.
         */
        public abstract void getUserInfo(String userId, int type);

        public abstract void readed();
    }

    public interface Model extends BaseModel {
        void getUserInfo(ArrayMap<String, Object> params, OnGetDataListener<UserBean> dataListener);

        /**
         * Takes no listener, so no result or failure from this request reaches the View.
         */
        void getReaded(ArrayMap<String, Object> params);
    }
}
