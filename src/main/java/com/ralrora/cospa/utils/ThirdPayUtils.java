package com.ralrora.cospa.utils;

import android.app.Activity;

import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Alipay and WeChat pay. No payment SDK is in this build, so a payment never completes unless a
 * test has called setPaid(true).
 */
public class ThirdPayUtils {

    /**
     * Volatile because the Alipay path reads it on an io thread.
     */
    private static volatile boolean paid;

    /**
     * For tests only.
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * Answers on the main thread: success with the order info, otherwise "支付失败".
     */
    @SuppressWarnings("unchecked")
    public static Disposable aliPlayPay(Activity activity, final String orderInfo, final OnGetDataListener listener) {
        // Disposing the returned Disposable before the answer arrives means the listener is never
        // called.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Read when the Observable runs on the io thread, not when aliPlayPay is called.
                return paid;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean ok) {
                        if (ok) {
                            listener.getDataSuccess(orderInfo);
                        } else {
                            listener.getDataFail("支付失败");
                        }
                    }
                });
    }

    /**
     * WeChat answers through the weiChat_pay_success event, which only a completed payment posts.
     */
    public static void weiChatPay(String payInfo) {
        if (paid) {
            // Posted on the caller's thread. Subscribers still receive it on their own
            // EventThread, and need a parameter that accepts a String.
            RxBus.get().post("weiChat_pay_success", payInfo);
        }
    }
}
