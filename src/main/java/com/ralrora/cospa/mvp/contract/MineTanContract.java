/*
 * Declares the MVP contract for a TanBean list screen. It supports paged loading filtered by
 * status, and a status change on one item identified by taoqId. Each Model method takes an
 * ArrayMap with a typed listener. The View receives the loaded list, the changed TanBean, or a
 * failure message.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface MineTanContract {
    public interface View extends BaseView {
        void getTanListSuccess(ArrayList<TanBean> data);

        /**
         * Only the operate action has a failure callback; list loading declares none.
         */
        void operateTanFail(String msg);

        void operateTanSuccess(TanBean data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Takes page, size and an int status whose values this contract does not define.
         */
        public abstract void getTanList(int page, int size, int status);

        /**
         * status here is the value applied to the item, not a list filter.
         */
        public abstract void operateTan(String taoqId, int status);


    }

    public interface Model extends BaseModel {
        void getTanList(ArrayMap<String, Object> params, OnGetDataListListener<TanBean> dataListener);

        /**
         * Reports the updated TanBean, which matches View.operateTanSuccess.
         */
        void operateTan(ArrayMap<String, Object> params, OnGetDataListener<TanBean> dataListener);
    }
}
