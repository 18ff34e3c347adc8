/*
 * Declares the roles for searching Tan items, dynamics and users. Each Presenter search takes the
 * same kind of ArrayMap that the Model methods take, so the caller builds the query map. Each
 * result type has one list callback on the View, and there are no failure callbacks.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.SearchCircleBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface SearchContract {
    interface Model extends BaseModel {

        void searchTan(ArrayMap<String, Object> params, OnGetDataListListener<TanBean> onGetDataListener);

        /**
         * Dynamic search yields SearchCircleBean items, which reach the View through dynamicData
         * rather than a dynamic-typed callback.
         */
        void searchDynamic(ArrayMap<String, Object> params, OnGetDataListListener<SearchCircleBean> onGetDataListener);

        void searchUser(ArrayMap<String, Object> params, OnGetDataListListener<UserBean> onGetDataListener);
    }

    interface View extends BaseView {
        void dynamicData(ArrayList<SearchCircleBean> searchCircleBeans);

        void tanData(ArrayList<TanBean> tanBeans);

        void userData(ArrayList<UserBean> userBeans);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The Presenter names this searchTanTan while the Model method is searchTan.
         */
        public abstract void searchTanTan(ArrayMap<String, Object> params);

        public abstract void searchDynamic(ArrayMap<String, Object> params);

        public abstract void searchUser(ArrayMap<String, Object> params);
    }
}
