/*
 * Declares the MVP contract for a paged list of MineCommentBean items. The Presenter takes page
 * and size, and the Model takes an ArrayMap with a list listener. The View declares only a success
 * callback, with no failure callback.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.MineCommentBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface MineCommentContract {

    public interface View extends BaseView {
        void getCommentListSuccess(ArrayList<MineCommentBean> data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Takes both page and size, whereas most paged requests in these contracts take only a
         * page.
         */
        public abstract void getCommentList(int page, int size);
    }

    public interface Model extends BaseModel {
        /**
         * Reports through a list listener typed MineCommentBean, which matches the View's
         * callback.
         */
        void getCommentList(ArrayMap<String, Object> params, OnGetDataListListener<MineCommentBean> dataListener);
    }
}
