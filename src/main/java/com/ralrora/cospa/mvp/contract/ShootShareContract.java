/*
 * Declares the roles for shielding a user and sending a tip-off report, each with one success
 * callback on the View.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

public interface ShootShareContract {
    interface Model extends BaseModel {
        /**
         * The shield result is an IsBlackUserBean, passed whole to shieldSuccess.
         */
        void shieldUser(ArrayMap<String, Object> params, OnGetDataListener<IsBlackUserBean> onGetDataListener);

        void tipOffs(ArrayMap<String, Object> params, OnGetDataListener<String> onGetDataListener);
    }

    interface View extends BaseView {
        void shieldSuccess(IsBlackUserBean isBlackUserBean);

        void tipOffsSuccess(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void shieldUser(String userId);

        /**
         * dataType is an int passed with the title and description; the Model reports a plain
         * String message.
         */
        public abstract void tipOffs(String title, String desc, int dataType);
    }
}
