/*
 * Declares the MVP contract for the circle feed screen, with a generic View, an abstract Presenter
 * bound through BasePresenter, and a Model. Presenter methods take a page number, plus coordinates
 * for the find feed. Model methods take ArrayMap parameters and a list listener typed by a
 * different bean per feed: BaseCircleEntity, DynamicBean, DreamBean or AttentionUserBean.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.AttentionUserBean;
import com.ralrora.cospa.bean.DreamBean;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface FrameCircleContract {
    /**
     * The element type of getDataSuccess is left to the implementer. The Presenter's BasePresenter
     * binding names View without a type argument.
     */
    public interface View<T> extends BaseView {
        void getDataSuccess(ArrayList<T> data);

        void refreshAttentionSuccess(ArrayList<AttentionUserBean> data);

        void operationFail(String msg);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getAttentionData(int page);

        /**
         * Longitude and latitude arrive as strings, not numbers.
         */
        public abstract void getFindData(int page, String lon, String lat);

        public abstract void getDreamData(int page);

        public abstract void recommendAttention(int page);
    }

    public interface Model extends BaseModel {
        /**
         * Takes two separate parameter maps, unlike the other feed requests, which take one.
         */
        void getAttentionData(ArrayMap<String, Object> params, ArrayMap<String, Object> params_2, OnGetDataListListener<BaseCircleEntity> dataListget);

        void getFindData(ArrayMap<String, Object> params, OnGetDataListListener<DynamicBean> dataListget);

        void getDreamData(ArrayMap<String, Object> params, OnGetDataListListener<DreamBean> dataListget);

        /**
         * Its listener is typed AttentionUserBean, which matches View.refreshAttentionSuccess.
         */
        void recommendAttention(ArrayMap<String, Object> params, OnGetDataListListener<AttentionUserBean> dataListget);
    }
}
