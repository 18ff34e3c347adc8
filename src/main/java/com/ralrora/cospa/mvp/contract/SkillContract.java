/*
 * Declares the roles for a skill listing: a paged list, demand categories, a recommendation list
 * and a zipped load that yields all three kinds of data together. The Presenter methods take no
 * arguments, and the page number comes from the View's getPage. The View has callbacks for the
 * list and the zipped result only.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.DemandCategoryBean;
import com.ralrora.cospa.bean.DemandChangeBean;
import com.ralrora.cospa.bean.DemandRecommendBean;
import com.ralrora.cospa.entity.MultiItemEntity;
import com.ralrora.cospa.listener.OnDemandZipListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface SkillContract {
    interface Model extends BaseModel {

        void getListData(ArrayMap<String, Object> params, OnGetDataListener<ArrayList<MultiItemEntity>> onGetDataListener);

        void getDemandCategory(OnGetDataListener<DemandCategoryBean> onGetDataListener);

        /**
         * Uses its own OnDemandZipListener instead of OnGetDataListener, because getZipSuccess
         * receives three results in one call.
         */
        void getZipData(ArrayMap<String, Object> params, OnDemandZipListener onGetDataListener);

        /**
         * Needs no parameters and returns the whole recommendation list as one value.
         */
        void getRecommend(OnGetDataListener<ArrayList<DemandRecommendBean>> onGetDataListener);
    }

    interface View extends BaseView {
        void getListDataSuccess(ArrayList<MultiItemEntity> recommendBeans);

        void getZipSuccess(ArrayList<MultiItemEntity> demandBeans, ArrayList<DemandRecommendBean> recommendBeans, DemandChangeBean demandChangeBean);

        /**
         * The only page source in the contract, since getListData has no page argument.
         */
        int getPage();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getListData();

        public abstract void getDemandCategoryData();

        public abstract void getZipData();

        public abstract void getRecommendData();
    }
}
