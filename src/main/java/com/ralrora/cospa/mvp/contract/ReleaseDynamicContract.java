/*
 * Declares the roles for publishing a dynamic, loading tags, and loading and updating an existing
 * dynamic's details. Unlike most contracts, every Model method here returns an RxJava Disposable,
 * so each in-flight request can be cancelled by disposing it. Presenter release and update take
 * the parameter map directly, and the View's getReleaseParams supplies such a map.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.bean.DynamicDetailsBean;
import com.ralrora.cospa.bean.TagAllBean;
import com.ralrora.cospa.bean.TagBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public interface ReleaseDynamicContract {
    interface Model extends BaseModel {
        /**
         * Returns a Disposable; disposing it cancels the tag request, for example when the view is
         * closed before the result arrives.
         */
        Disposable getTag(OnGetDataListener<TagAllBean> onGetDataListener);

        /**
         * 发布动态
         */
        Disposable releaseDynamic(ArrayMap<String, Object> params, OnGetDataListener onGetDataListener);

        Disposable getDynamicDetails(ArrayMap<String, Object> params, OnGetDataListener<DynamicDetailsBean> onGetDataListener);

        Disposable updateDynamic(ArrayMap<String, Object> params, OnGetDataListener<DynamicBean> onGetDataListener);
    }

    interface View extends BaseView {
        /**
         * The Model returns one TagAllBean, while the View receives a list of TagBean.
         */
        void getTagSuccess(ArrayList<TagBean> tagBeanArrayList);

        void getTagFail(String msg);

        /**
         * 需要发布的参数
         */
        ArrayMap<String, Object> getReleaseParams();

        /**
         * releaseSuccess takes no data because the Model's release listener is untyped.
         */
        void releaseSuccess();

        void getDynamicDetailSuccess(DynamicDetailsBean dynamicDetailsBean);

        void showDialog(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getTag();

        public abstract void releaseDynamic(ArrayMap<String, Object> params);

        /**
         * idReturnOriginal is the only input the detail request gets from the caller.
         */
        public abstract void getDynamicDetails(String idReturnOriginal);

        public abstract void updateDynamic(ArrayMap<String, Object> params);
    }
}
