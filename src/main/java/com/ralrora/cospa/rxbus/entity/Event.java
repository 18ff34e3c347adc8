/*
 * Base type for bus events with helpers rethrowing reflective failures unchecked.
 */
package com.ralrora.cospa.rxbus.entity;

import java.lang.reflect.InvocationTargetException;

/**
 * Common supertype for all bus events.
 */
public abstract class Event {

    /**
     * Package-private, so subclasses must live in this package.
     */
    Event() {
    }

    public void throwRuntimeException(String message, InvocationTargetException e) {
        Throwable cause = e.getCause();
        throwRuntimeException(message, cause);
    }

    public void throwRuntimeException(String message, Throwable cause) {
        // Unwraps one more level: X wrapping Y reports Y's message and cause.
        Throwable throwable = cause.getCause();
        if (throwable != null) {
            throw new RuntimeException(message + ": " + throwable.getMessage(), throwable);
        } else {
            throw new RuntimeException(message + ": " + cause.getMessage(), cause);
        }
    }
}
