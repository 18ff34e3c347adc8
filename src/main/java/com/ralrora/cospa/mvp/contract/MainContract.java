/*
 * Declares the MVP contract for the main screen, which loads main-page entities and a paged
 * category list. Unlike most contracts here, the Model takes no ArrayMap parameters. getMainData
 * takes only a listener, and getDemandCategory takes the page number directly.
 */
package com.ralrora.cospa.mvp.contract;

import com.ralrora.cospa.bean.CategoryBean;
import com.ralrora.cospa.bean.DemandCategoryBean;
import com.ralrora.cospa.entity.BaseMainEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface MainContract {
    public interface View extends BaseView {
        void onGetMainData(ArrayList<BaseMainEntity> data);

        /**
         * Takes CategoryBean items, while Model.getDemandCategory's listener is typed
         * DemandCategoryBean; the two types differ.
         */
        void onDemandCategory(ArrayList<CategoryBean> data);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getMainData();

        /**
         * Takes a page number, which maps to the int page argument of Model.getDemandCategory.
         */
        public abstract void getDemandCategoryData(int page);
    }

    public interface Model extends BaseModel {
        /**
         * Takes only a listener, with no parameters.
         */
        void getMainData(OnGetDataListListener<BaseMainEntity> dataListener);

        /**
         * Uses a single-result listener, not a list listener, even though the View receives a
         * list.
         */
        void getDemandCategory(int page, OnGetDataListener<DemandCategoryBean> dataListener);
    }
}
