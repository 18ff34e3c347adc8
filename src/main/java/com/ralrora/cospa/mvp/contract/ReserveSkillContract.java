/*
 * Declares the roles for loading a skill's rule data and creating a skill order from it. Neither
 * Presenter method takes arguments; the View supplies the parameter map, the demand id and a tag
 * string. Order creation has both a success and a failure callback.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.ReserveSkillBean;
import com.ralrora.cospa.bean.ReserveSkillSuccessBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface ReserveSkillContract {
    interface Model extends BaseModel {
        void getRuleData(ArrayMap<String, Object> params, OnGetDataListListener<ReserveSkillBean> onGetDataListListener);

        /**
         * Despite the parameter name, this takes a single-result OnGetDataListener and yields one
         * ReserveSkillSuccessBean.
         */
        void createSkillOrder(ArrayMap<String, Object> params, OnGetDataListener<ReserveSkillSuccessBean> onGetDataListListener);
    }

    interface View extends BaseView {
        ArrayMap<String, Object> getParams_2();

        /**
         * Shares its name with the Model's getRuleData but is the View callback that receives the
         * loaded list.
         */
        void getRuleData(ArrayList<ReserveSkillBean> reserveSkillBeans);

        void createSkillOrderSuccess(ReserveSkillSuccessBean reserveSkillSuccessBean);

        void createSkillFail(String msg);

        void showDialog();

        /**
         * getDemandId and getTag give the argument-free Presenter its remaining inputs.
         */
        String getDemandId();

        String getTag();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getRule();

        public abstract void createSkillOrder();
    }
}
