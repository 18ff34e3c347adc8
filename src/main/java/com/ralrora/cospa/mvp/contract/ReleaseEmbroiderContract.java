/*
 * Declares the roles for publishing an embroider request: the Presenter takes no arguments, the
 * request map comes from the View's getParams_2, and completion is reported through
 * releaseSuccess.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

public interface ReleaseEmbroiderContract {
    interface Model extends BaseModel {
        void releaseEmbroider(ArrayMap<String, Object> params, OnGetDataListener onGetDataListener);
    }

    interface View extends BaseView {
        ArrayMap<String, Object> getParams_2();

        void releaseSuccess();

        /**
         * Takes no message, unlike the showDialog(String) of other contracts.
         */
        void showDialog();

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void releaseEmbroider();
    }
}
