/*
 * Maps each thread choice to the RxJava scheduler that SubscriberEvent passes to observeOn;
 * MAIN_THREAD falls to the default branch and gets the Android main thread.
 */
package com.ralrora.cospa.rxbus.thread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The thread a subscriber is called on.
 */
public enum EventThread {
    MAIN_THREAD,
    NEW_THREAD,
    IO;

    public static Scheduler getScheduler(EventThread thread) {
        switch (thread) {
            case NEW_THREAD:
                return Schedulers.newThread();
            case IO:
                return Schedulers.io();
            default:
                return AndroidSchedulers.mainThread();
        }
    }
}
