/*
 * Ties the add or edit address screen's view, model and presenter together. The Presenter is bound
 * to this Model and View through BasePresenter. Each Model call takes a parameter map and a
 * listener whose success type matches the View callback that receives it, such as the list of
 * AreaProvinceBean.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.AreaProvinceBean;
import com.ralrora.cospa.bean.BaseAddressBean;
import com.ralrora.cospa.bean.ReceiveAddressBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface AddAddressContract {
    interface View extends BaseView {

        /**
         * 获取地址列表
         * @param result
         */
        void getAreaListSuccess(ArrayList<AreaProvinceBean> result);
        /**
         * Separate failure path for the area list, alongside the inherited showErrorMessage.
         */
        void getAreaListFail(String result);

        /**
         * 添加、修改地址
         * @param result
         */
        void addOrUpdateSuccess(BaseAddressBean result);
    }

    interface Model extends BaseModel {

        /**
         * 获取地址列表
         * @param params
         * @param listener
         */
        void getAreaList(ArrayMap<String, Object> params, OnGetDataListener<ArrayList<AreaProvinceBean>> listener);

        /**
         * 添加、修改地址
         * @param params
         * @param listener
         */
        void addOrUpdateAddress(ArrayMap<String, Object> params, OnGetDataListener<BaseAddressBean> listener);
    }

    /**
     * getAreaList takes no arguments, so any request parameters come from inside the
     * implementation.
     */
    abstract class Presenter extends BasePresenter<Model, View>{
        /**
         * 获取列表
         */
        public abstract void getAreaList();

        /**
         * 添加、修改地址
         * @param type 0 添加地址 1修改地址
         * @param bean 地址信息
         */
        public abstract void addOrUpdateAddress(int type, ReceiveAddressBean bean);
    }
}
