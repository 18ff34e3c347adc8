/*
 * Abstract Rx subject used as a request observer: it unwraps each BaseEntity into onSuccess or
 * onError(String) and turns stream errors into short messages. Subclasses supply only those two
 * callbacks. The Subject methods report no state and register no observers, so it consumes events
 * but never re-emits them.
 */
package com.ralrora.cospa.network;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.ralrora.cospa.base.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class RxSubscriber<T> extends Subject<BaseEntity<T>> {

    /**
     * 请求成功，返回BaseEntity中的数据
     */
    public abstract void onSuccess(T t);

    public abstract void onError(String msg);

    @Override
    public void onNext(@NonNull BaseEntity<T> data) {
        // Only the code "error" is a failure. Any other code, including null, passes the data to
        // onSuccess, unlike HttpUtils.getRequest, which requires "success".
        if ("error".equals(data.getCode())) {
            onError(data.getMsg());
        } else {
            onSuccess(data.getData());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Same exception-to-message mapping as HttpUtils.getRequest; the raw message is still
        // logged afterwards.
        if (e instanceof HttpException) {
            onError("网络异常");
        } else if (e instanceof JsonSyntaxException
                || e instanceof ClassCastException
                || e instanceof MalformedJsonException) {
            onError("数据解析错误");
        } else if (e instanceof ConnectException) {
            onError("请求超时");
        } else if (e instanceof SocketTimeoutException) {
            onError("服务器异常");
        } else {
            onError(e.getMessage());
        }

        Log.i("TAG", "异常信息 ==  " + e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void subscribeActual(Observer<? super BaseEntity<T>> observer) {

    }

    /**
     * Reports no observers and no terminal state, which matches subscribeActual never registering
     * anyone.
     */
    @Override
    public boolean hasObservers() {
        return false;
    }

    @Override
    public boolean hasThrowable() {
        return false;
    }

    @Override
    public boolean hasComplete() {
        return false;
    }

    @Override
    public Throwable getThrowable() {
        return null;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }
}
