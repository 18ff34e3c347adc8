/*
 * Wraps CountDownTimer so the listener given at construction gets the remaining whole seconds on
 * each tick and a callback when time runs out. That listener must not be null.
 */
package com.ralrora.cospa.utils;

import android.os.CountDownTimer;

public class CountDown extends CountDownTimer {

    private OnCountDownFinish onCountDownFinish;

    public CountDown (long millisInFuture, long countDownInterval, OnCountDownFinish onCountDownFinish) {
        super(millisInFuture, countDownInterval);
        this.onCountDownFinish = onCountDownFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,500 ms left reports 59.
        onCountDownFinish.count(millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        super.cancel();
        onCountDownFinish.onFinish();
    }

    public interface OnCountDownFinish {
        void count(long second);
        void onFinish();
    }

}
