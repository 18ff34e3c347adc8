/*
 * Contract for a category listing that loads pages filtered by category, sort, search text and
 * screen value. The presenter takes five arguments, while the Model takes one parameter map. The
 * Model returns a Disposable that can be handed to addDisposable so detachView cancels the
 * request.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.CategoryListBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public interface CategoryListContract {
    interface View extends BaseView {

        /**
         * 获取分类列表数据
         *
         * @param bean
         */
        void getCategoryData(ArrayList<CategoryListBean> bean);
    }

    interface Model extends BaseModel {

        /**
         * 获取分类列表数据
         *
         * @param params
         * @param listener
         */
        Disposable getCategoryData(ArrayMap<String, Object> params, OnGetDataListListener<CategoryListBean> listener);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * 获取分类列表数据
         */
        public abstract void getCategoryData(String categoryId, String sort, String search, String screen, int page);
    }
}
