/*
 * Declares the MVP contract for a detail screen covering details, paged comments, collecting,
 * order creation and posting. Every Presenter method takes no arguments. Instead, the View
 * supplies a ready parameter map for each write action, plus an id and a page. The Model takes
 * those maps with typed listeners, and a raw listener for releaseBbs. Successes go to their own
 * View callbacks, and failures are reported through getCommentFail, operateFail or releaseBbsFail.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.ChatOrderBean;
import com.ralrora.cospa.bean.MascotDetailsCommentBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface MascotDetailsContract {

    interface View extends BaseView {
        void getMascotDetailsData(ArrayList<BaseSkillEntity> data);

        void getCommentData(ArrayList<MascotDetailsCommentBean> data);

        void getCommentFail(String msg);

        void collectSuccess(ZanBean data);

        void createOrderSuccess(ChatOrderBean data);

        void operateFail(String msg);

        void releaseBbsSuccess();

        void releaseBbsFail(String msg);

        void showDialog();

        /**
         * Supplies the map passed to Model.collect.
         */
        ArrayMap<String, Object> getCollectParams();

        /**
         * Supplies the map passed to Model.createMascotOrder.
         */
        ArrayMap<String, Object> getCreateOrderParams();

        /**
         * Supplies the map passed to Model.releaseBbs.
         */
        ArrayMap<String, Object> getReleaseBbsParams();

        /**
         * A second parameter map, distinct from the per-action maps.
         */
        ArrayMap<String, Object> getParams_2();

        /**
         * An id the View exposes; nothing in the contract says which request uses it.
         */
        String getDemandId();

        /**
         * Supplies the page number for comment loading, since getCommentData takes no arguments.
         */
        int getPage();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getMascotDetailsData();

        public abstract void getCommentData();

        public abstract void collect();

        /**
         * Corresponds to Model.createMascotOrder; the Presenter and Model method names differ.
         */
        public abstract void createSkillOrder();

        public abstract void releaseBbs();
    }

    interface Model extends BaseModel {
        /**
         * Takes two separate parameter maps, which can be supplied together with getParams_2.
         */
        void getMascotDetailsData(ArrayMap<String, Object> params, ArrayMap<String, Object> params_2, OnGetDataListListener<BaseSkillEntity> dataListener);

        void getCommentData(ArrayMap<String, Object> params, OnGetDataListListener<MascotDetailsCommentBean> dataListener);

        void collect(ArrayMap<String, Object> params, OnGetDataListener<ZanBean> dataListener);

        void createMascotOrder(ArrayMap<String, Object> params, OnGetDataListener<ChatOrderBean> dataListener);

        /**
         * The listener is raw-typed, which matches releaseBbsSuccess taking no data.
         */
        void releaseBbs(ArrayMap<String, Object> params, OnGetDataListener dataListener);

    }
}
