/*
 * Wraps a target object and one of its methods, and produce calls that method by reflection and
 * returns its result.
 */
package com.ralrora.cospa.rxbus.entity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A no-argument method of one object whose return value is an event for its type.
 */
public class ProducerEvent extends Event {

    private final Object target;
    private final Method method;

    public ProducerEvent(Object target, Method method) {
        this.target = target;
        this.method = method;
        // Lets invoke reach methods that are private or otherwise inaccessible.
        method.setAccessible(true);
    }

    public Object getTarget() {
        return target;
    }

    public Object produce() {
        try {
            return method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            throwRuntimeException("Producer " + method + " threw an exception.", e);
            return null;
        }
    }
}
