/*
 * Declares the MVP contract for viewing an order's comment in two forms: an OrderDetailsBean or a
 * SkillCommentBean. Presenter methods take no arguments. The View exposes getParams_2 as a
 * parameter map that can be read, and each Model request reports through its own typed listener.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.OrderDetailsBean;
import com.ralrora.cospa.bean.SkillCommentBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

public interface LookOrderCommentContract {
    interface View extends BaseView {
        void getMascotCommentSuccess(OrderDetailsBean mascotCommentBean);
        void getSkillCommentSuccess(SkillCommentBean mascotCommentBean);
        /**
         * This is the View's only source of request parameters, because neither Presenter method
         * takes arguments.
         */
        ArrayMap<String, Object> getParams_2();

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Pairs with Model.getMascotCommentData and View.getMascotCommentSuccess.
         */
        public abstract void getMascotComment();
        /**
         * Pairs with Model.getSkillCommentData and View.getSkillCommentSuccess.
         */
        public abstract void getSkillComment();
    }

    public interface Model extends BaseModel {
        void getMascotCommentData(ArrayMap<String, Object> params,OnGetDataListener<OrderDetailsBean> dataListener);
        void getSkillCommentData(ArrayMap<String, Object> params,OnGetDataListener<SkillCommentBean> dataListener);
    }
}
