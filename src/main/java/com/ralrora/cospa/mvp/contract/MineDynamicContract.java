/*
 * Declares the MVP contract for the user's own dynamics. It has paged DynamicBean loading,
 * deletion of a single dynamic that reports the affected bean, and a circle-entity load. Every
 * Model method returns an RxJava Disposable, so the caller can dispose of each subscription. A
 * single operateFail callback is the only failure path declared on the View.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public interface MineDynamicContract {

    public interface View extends BaseView {

        void getMoreDynamicSuccess(ArrayList<DynamicBean> data);

        /**
         * Receives the DynamicBean reported by Model.deleteDynamic's listener.
         */
        void deleteSuccess(DynamicBean data);

        void operateFail(String msg);

        /**
         * Receives a BaseCircleEntity list, the element type of Model.getMineCircle's listener.
         */
        void getMineCircleSuccess(ArrayList<BaseCircleEntity> data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getMoreDynamic(int page);

        public abstract void deleteDynamic(String dynamicId);

        public abstract void getMineCircle();

        public abstract void deleteDream();
    }

    public interface Model extends BaseModel {
        /**
         * Returns the RxJava Disposable, so a pending page load can be disposed of.
         */
        Disposable getMoreDynamic(ArrayMap<String, Object> params, OnGetDataListListener<DynamicBean> dataListener);

        Disposable deleteDynamic(ArrayMap<String, Object> params, OnGetDataListener<DynamicBean> dataListener);

        /**
         * Takes two separate parameter maps, and it is the only method here that does.
         */
        Disposable getMineCircle(ArrayMap<String, Object> params, ArrayMap<String, Object> params_2, OnGetDataListListener<BaseCircleEntity> dataListener);

    }
}
