/*
 * Declares the MVP contract for a listing screen. It has a combined first load, getZipData,
 * delivered through a dedicated OnDemandZipListener, and a paged TanBean list. Presenter methods
 * take no arguments, and the page number is read from the View through getPage. Only the paged
 * list has a declared failure callback.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.DemandChangeBean;
import com.ralrora.cospa.bean.DemandRecommendBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.entity.MultiItemEntity;
import com.ralrora.cospa.listener.OnDemandZipListener;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface MascotContract {
    interface View extends BaseView {
        /**
         * Delivers three results in one call: a MultiItemEntity list, a DemandRecommendBean list
         * and a single DemandChangeBean.
         */
        void getZipSuccess(ArrayList<MultiItemEntity> tanBeans, ArrayList<DemandRecommendBean> tanBeans1, DemandChangeBean changeBean);

        void getMascotListSuccess(ArrayList<TanBean> data);

        void getMascotListFail(String msg);

        /**
         * Lets the Presenter, whose methods take no page argument, read the current page from the
         * View.
         */
        int getPage();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getZipData();

        public abstract void getMascotListData();
    }

    interface Model extends BaseModel {
        /**
         * Uses OnDemandZipListener instead of the generic listeners used elsewhere in this
         * contract.
         */
        void getZipData(ArrayMap<String, Object> params,OnDemandZipListener dataListener);

        /**
         * Reports through a list listener typed TanBean, which matches View.getMascotListSuccess.
         */
        void getMascotListData(ArrayMap<String, Object> params, OnGetDataListListener<TanBean> dataListener);
    }
}
