/*
 * Declares the MVP contract for a liked-dynamic list built from CollectionBean items. It has a
 * first load, getZipData, and paged follow-up loads, getMoreDynamic. Each is handled by its own
 * View callback, and each Model request reports through a list listener typed CollectionBean.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.CollectionBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface LikeDynamicContract {

    public interface View extends BaseView {
        void getZipSuccess(ArrayList<CollectionBean> data);

        void getMoreDynamicSuccess(ArrayList<CollectionBean> data);

        /**
         * This is the only failure callback declared, and nothing in the contract ties it to
         * either load.
         */
        void showMoreError(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Takes no arguments, while the matching Model method needs two parameter maps.
         */
        public abstract void getZipData();
        public abstract void getMoreDynamic(int page);
    }

    public interface Model extends BaseModel {
        /**
         * Takes two separate parameter maps and one listener.
         */
        void getZipData( ArrayMap<String, Object> params, ArrayMap<String, Object> params_2,OnGetDataListListener<CollectionBean> dataListener);

        void getMoreDynamic(ArrayMap<String, Object> params, OnGetDataListListener<CollectionBean> dataListener);
    }
}
