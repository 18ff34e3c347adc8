/*
 * Walks an object's class chain by reflection, stopping at the first java. or android. class. Each
 * annotated one-argument instance method becomes one SubscriberEvent per tag, grouped by tag and
 * boxed argument type. Every call creates new SubscriberEvent objects, each with its own
 * subscription, which RxBus then keeps or invalidates.
 */
package com.ralrora.cospa.rxbus.finder;

import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.entity.EventType;
import com.ralrora.cospa.rxbus.entity.ProducerEvent;
import com.ralrora.cospa.rxbus.entity.SubscriberEvent;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Finds the @Subscribe methods of an object, in its class and the app's superclasses.
 */
final class AnnotatedFinder {

    private AnnotatedFinder() {
    }

    /**
     * The app declares no producer methods, so there are none to find.
     */
    static Map<EventType, ProducerEvent> findAllProducers(Object listener) {
        return Collections.emptyMap();
    }

    static Map<EventType, Set<SubscriberEvent>> findAllSubscribers(Object listener) {
        Map<EventType, Set<SubscriberEvent>> found = new HashMap<>();
        for (Class<?> c = listener.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                // Bridge methods are skipped so that only the declared method subscribes.
                if (subscribe == null || method.isBridge()) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                // A wrong signature aborts the whole scan with an exception, so nothing of the
                // object gets registered.
                if (params.length != 1 || Modifier.isStatic(method.getModifiers())) {
                    throw new IllegalArgumentException("Method " + method
                            + " has @Subscribe annotation but must be an instance method with one argument");
                }
                // Posted events are objects, and isInstance on a primitive class is never true, so
                // an int parameter is keyed as Integer.
                Class<?> type = box(params[0]);
                // A method with two tags gets two keys and two separate SubscriberEvents.
                for (Tag tag : subscribe.tags()) {
                    EventType eventType = new EventType(tag.value(), type);
                    Set<SubscriberEvent> set = found.get(eventType);
                    if (set == null) {
                        set = new HashSet<>();
                        found.put(eventType, set);
                    }
                    set.add(new SubscriberEvent(listener, method, subscribe.thread()));
                }
            }
        }
        return found;
    }

    /**
     * The walk ends at these packages, so their methods are never scanned.
     */
    private static boolean isFramework(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("android.");
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        // char is the only primitive left, since a parameter cannot be void.
        return Character.class;
    }
}
