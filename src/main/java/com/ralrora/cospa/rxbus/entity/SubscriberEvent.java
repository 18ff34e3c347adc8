/*
 * Pairs an object with one of its methods and a private subject. handle pushes an event into the
 * subject, and the subscription made in the constructor moves it to the chosen scheduler and
 * invokes the method there by reflection. invalidate stops the flow for good, and equality by
 * method plus target identity lets RxBus sets drop duplicate registrations.
 */
package com.ralrora.cospa.rxbus.entity;

import com.ralrora.cospa.rxbus.thread.EventThread;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One subscriber method of one object. Events handed to it are delivered through a subject on the
 * method's thread, until it is invalidated.
 */
public class SubscriberEvent extends Event {

    private final Object target;
    private final Method method;
    private final Subject<Object> subject;
    private final Disposable disposable;
    private volatile boolean valid = true;

    public SubscriberEvent(Object target, Method method, EventThread thread) {
        this.target = target;
        this.method = method;
        method.setAccessible(true);
        // Serialized so that onNext calls from several posting threads reach the subject one at a
        // time.
        subject = PublishSubject.create().toSerialized();
        disposable = subject.observeOn(EventThread.getScheduler(thread))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object event) {
                        // Checked again at delivery, so any event that still reaches the consumer
                        // after invalidate is dropped here.
                        if (valid) {
                            handleEvent(event);
                        }
                    }
                });
    }

    public boolean isValid() {
        return valid;
    }

    public Object getTarget() {
        return target;
    }

    public void handle(Object event) {
        subject.onNext(event);
    }

    /**
     * Once called, the object stays invalid: handle still accepts events, but none reach the
     * method.
     */
    public void invalidate() {
        valid = false;
        disposable.dispose();
    }

    private void handleEvent(Object event) {
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            throwRuntimeException("Could not dispatch event: " + event.getClass() + " to subscriber " + this, e);
        }
    }

    @Override
    public String toString() {
        return "[SubscriberEvent " + method + "]";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscriberEvent)) {
            return false;
        }
        SubscriberEvent other = (SubscriberEvent) o;
        return method.equals(other.method) && target == other.target;
    }

    @Override
    public int hashCode() {
        // Uses the target's identity hash to agree with equals, which compares targets with ==.
        return 31 * method.hashCode() + System.identityHashCode(target);
    }
}
