package com.ralrora.cospa.rxbus.annotation;

import com.ralrora.cospa.rxbus.thread.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-argument method of a registered object as receiving the events posted under its
 * tags whose value fits the argument type, on the given thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * Each tag makes its own subscription, and an empty array subscribes nothing.
     */
    Tag[] tags();

    /**
     * The thread on which the method runs, not the thread that posts.
     */
    EventThread thread() default EventThread.MAIN_THREAD;
}
