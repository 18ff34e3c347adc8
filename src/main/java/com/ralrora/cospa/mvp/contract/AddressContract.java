/*
 * Contract for the address list screen, binding its View, Model and Presenter through
 * BasePresenter. The list arrives through OnGetDataListListener as ReceiveAddressBean items, and
 * add or update results arrive as BaseAddressBean, matching the View's success callbacks.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.BaseAddressBean;
import com.ralrora.cospa.bean.ReceiveAddressBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface AddressContract {
    interface View extends BaseView {

        /**
         * 获取地址列表
         * @param result
         */
        void getAddressListSuccess(ArrayList<ReceiveAddressBean>result);
        /**
         * List-specific failure callback, separate from showErrorMessage.
         */
        void getAddressListFail(String result);
        /**
         * 添加、修改地址
         * @param result
         */
        void addOrUpdateSuccess(BaseAddressBean result);
    }

    interface Model extends BaseModel {
        void getAddressList(ArrayMap<String, Object> params, OnGetDataListListener<ReceiveAddressBean> listener);
        void addOrUpdateAddress(ArrayMap<String, Object> params, OnGetDataListener<BaseAddressBean> listener);
    }

    /**
     * deleteAddress takes no argument, and neither Model method here returns a delete result, so
     * which address it acts on is decided inside the implementation.
     */
    abstract class Presenter extends BasePresenter<Model, View>{

        /**
         * 获取地址列表
         */
        public abstract void getAddressList();
        /**
         * 删除地址
         */
        public abstract void deleteAddress();

        /**
         * 添加、修改地址
         * @param type 0 添加地址 1修改地址
         * @param bean 地址信息
         */
        public abstract void addOrUpdateAddress(int type, ReceiveAddressBean bean);
    }
}
