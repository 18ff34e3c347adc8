/*
 * Declares the MVP contract for fans and following lists. Both are paged by page number, and both
 * deliver FansAttentionBean items through the same View callback.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.FansAttentionBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface MineFansAttentionContract {

    public interface View extends BaseView {
        /**
         * This single callback serves both getFansList and getAttentionList, so the View cannot
         * tell from the call which list arrived.
         */
        void getListSuccess(ArrayList<FansAttentionBean> data);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Both Presenter methods take only a page number.
         */
        public abstract void getFansList(int page);
        public abstract void getAttentionList(int page);
    }

    public interface Model extends BaseModel {
        /**
         * Both Model methods share the same signature and differ only in the list they request.
         */
        void getFansList(ArrayMap<String, Object> params, OnGetDataListListener<FansAttentionBean> dataListener);
        void getAttentionList(ArrayMap<String, Object> params, OnGetDataListListener<FansAttentionBean> dataListener);
    }
}
