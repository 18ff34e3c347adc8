/*
 * Contract for an authorization screen covering a request, a status lookup and a reserve step.
 * Every Model method returns a Disposable, which a presenter can pass to addDisposable so that
 * detachView cancels any pending request.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.AuthorStatusBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import io.reactivex.disposables.Disposable;

public interface AuthorContract {
    interface View extends BaseView{
        void authorSuccess(String result);
        /**
         * Generic failure callback that takes a message string, besides the inherited
         * showErrorMessage.
         */
        void operateFail(String result);

        void getAuthorStatusSuccess(AuthorStatusBean result);

        void reserveAuthorStatusSuccess(String result);
    }

    interface Model extends BaseModel{
        Disposable requestAuthor(ArrayMap<String, Object> params, OnGetDataListener<String> listener);
        Disposable getAuthorStatus(ArrayMap<String, Object> params, OnGetDataListener<AuthorStatusBean> listener);

        Disposable reserveAuthorStatus(ArrayMap<String, Object> params, OnGetDataListener<String> listener);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Only requestAuthor takes caller parameters; the other two presenter methods take none.
         */
        public abstract void requestAuthor(ArrayMap<String, Object> params);

        public abstract void getAuthorStatus();

        public abstract void reserveAuthorStatus();
    }


}
