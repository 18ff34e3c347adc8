/*
 * Holds a presenter's view and model and collects its Rx subscriptions so they can be cancelled
 * together. setVM must run before subclass methods use mView or mModel, which stay null until
 * then.
 */
package com.ralrora.cospa.mvp.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<M, T> {
    public M mModel;
    public T mView;

    protected CompositeDisposable mCompositeDisposable;

    public void setVM(T view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    private void checkDisposable() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
    }

    protected void addDisposable(Disposable disposable) {
        checkDisposable();
        if (!disposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * clear disposes every added subscription but keeps the composite usable for later adds. The
     * view and model references stay as they are.
     */
    public void detachView() {
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }
}
