/*
 * Builds request parameter maps and runs Retrofit observables that emit BaseEntity wrappers,
 * unwrapping them into a GetResponseListener. Callers fill a map from one of the param builders
 * and pass the service observable to getRequest. That method moves the work off the main thread
 * through conversion(), then routes the wrapper's code or any thrown error to exactly one listener
 * callback on the main thread.
 */
package com.ralrora.cospa.network;

import android.util.ArrayMap;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.UserBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class HttpUtils {

    /**
     * Each call returns a new empty map, so callers can add entries without sharing state.
     */
    public static ArrayMap<String, Object> getParams() {
        return new ArrayMap<>();
    }

    /**
     * Paging uses a fixed page size: getPagerParams(2) yields {page=2, row=15}.
     */
    public static ArrayMap<String, Object> getPagerParams(int page) {
        ArrayMap<String, Object> arrayMap = HttpUtils.getParams();
        arrayMap.put("page", page);
        arrayMap.put("row", 15);
        return arrayMap;
    }

    public static ArrayMap<String, Object> getUserParams() {
        ArrayMap<String, Object> arrayMap = HttpUtils.getParams();
        // With no logged-in user the map stays empty, and the request goes out without user_id or
        // token.
        UserBean userBean = QaqApplication.currentUser();
        if (userBean != null) {
            arrayMap.put("user_id", userBean.getUserId());
            arrayMap.put("token", userBean.getToken());
        }
        return arrayMap;
    }

    public static ArrayMap<String, Object> getUserPagerParams(int pager) {
        ArrayMap<String, Object> arrayMap = HttpUtils.getParams();
        UserBean userBean = QaqApplication.currentUser();
        if (userBean != null) {
            arrayMap.put("user_id", userBean.getUserId());
            arrayMap.put("token", userBean.getToken());
        }
        // Same as getUserParams plus paging; row is always 15 and page is the argument as given.
        arrayMap.put("row", 15);
        arrayMap.put("page", pager);
        return arrayMap;
    }


    /**
     * 线程转换
     */
    public static ObservableTransformer conversion() {
        // Raw types let the transformer fit any element type, so callers get an unchecked
        // conversion.
        ObservableTransformer observableTransformer = new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // Subscription and disposal run on fresh threads, while results are delivered on
                // the Android main thread so listeners may touch views.
                return upstream.subscribeOn(Schedulers.newThread())
                        .unsubscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
        return observableTransformer;
    }


    /**
     * 正常的Get请求
     *
     * @param observable      请求的被观察者
     * @param responseListener 调用方的请求回调接口对象
     */
    public static <T> Disposable getRequest(Observable<BaseEntity<T>> observable,
                                            final GetResponseListener<T> responseListener) {
        // The returned Disposable is the only handle for cancelling; disposing it stops both
        // listener callbacks.
        return observable.compose(HttpUtils.conversion())
                .subscribe(new Consumer<BaseEntity<T>>() {
                    @Override
                    public void accept(BaseEntity<T> entity) throws Exception {
                        // Only a code exactly equal to "success" counts. Any other code, including
                        // null, reports the server's msg as a failure.
                        if ("success".equals(entity.getCode())) {
                            responseListener.getDataSuccess(entity.getData());
                        } else {
                            responseListener.getDataFail(entity.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // HTTP error statuses, parse failures, refused connections and socket
                        // timeouts each map to a fixed message. Any other error passes its own
                        // message, which may be null.
                        if (throwable instanceof HttpException) {
                            responseListener.getDataFail("网络异常");
                        } else if (throwable instanceof JsonSyntaxException
                                || throwable instanceof ClassCastException
                                || throwable instanceof MalformedJsonException) {
                            responseListener.getDataFail("数据解析错误");
                        } else if (throwable instanceof ConnectException) {
                            responseListener.getDataFail("请求超时");
                        } else if (throwable instanceof SocketTimeoutException) {
                            responseListener.getDataFail("服务器异常");
                        } else {
                            responseListener.getDataFail(throwable.getMessage());
                        }

                    }
                });
    }

    /**
     * Returns the same map instance unchanged.
     */
    public static ArrayMap<String, Object> getResultParams(ArrayMap<String, Object> params) {
        return params;
    }
}
