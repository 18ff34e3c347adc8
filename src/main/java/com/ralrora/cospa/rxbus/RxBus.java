/*
 * Keeps one process-wide map from tag and argument type to the set of subscriber methods for that
 * key. register adds the methods the finder reports for an object, and unregister invalidates and
 * removes those whose target is that object. post walks every key and hands the event to each
 * still-valid subscriber whose key matches. Delivery runs on each subscriber's own scheduler
 * through its SubscriberEvent, so handlers may run after post returns.
 */
package com.ralrora.cospa.rxbus;

import com.ralrora.cospa.rxbus.entity.EventType;
import com.ralrora.cospa.rxbus.entity.SubscriberEvent;
import com.ralrora.cospa.rxbus.finder.Finder;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tag-based event bus: post(tag, event) reaches every registered @Subscribe method with that tag
 * whose argument type accepts the event.
 */
public class RxBus {

    private static RxBus instance;

    /**
     * The sets are copy-on-write so that post can iterate them while register or unregister change
     * them.
     */
    private final Map<EventType, Set<SubscriberEvent>> subscribers = new ConcurrentHashMap<>();
    private final Finder finder = Finder.ANNOTATED;

    public static synchronized RxBus get() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    /**
     * Registering an object twice keeps one subscription per method.
     */
    public void register(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        Map<EventType, Set<SubscriberEvent>> found = finder.findAllSubscribers(object);
        for (Map.Entry<EventType, Set<SubscriberEvent>> entry : found.entrySet()) {
            Set<SubscriberEvent> set = subscribers.get(entry.getKey());
            if (set == null) {
                set = new CopyOnWriteArraySet<>();
                subscribers.put(entry.getKey(), set);
            }
            for (SubscriberEvent subscriber : entry.getValue()) {
                // A subscriber equal to one already in the set (same method, same object) is not
                // added, and its freshly made subscription is disposed instead.
                if (!set.add(subscriber)) {
                    subscriber.invalidate();
                }
            }
        }
    }

    /**
     * Unregistering an object that is not registered does nothing.
     */
    public void unregister(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to unregister must not be null.");
        }
        for (Set<SubscriberEvent> set : subscribers.values()) {
            // The iterator walks a snapshot, so removing from the set inside the loop does not
            // disturb it.
            Iterator<SubscriberEvent> it = set.iterator();
            while (it.hasNext()) {
                SubscriberEvent subscriber = it.next();
                if (subscriber.getTarget() == object) {
                    subscriber.invalidate();
                    set.remove(subscriber);
                }
            }
        }
    }

    public void post(String tag, Object event) {
        if (event == null) {
            throw new NullPointerException("Event to post must not be null.");
        }
        for (Map.Entry<EventType, Set<SubscriberEvent>> entry : subscribers.entrySet()) {
            EventType type = entry.getKey();
            // Matching uses isInstance, so a subscriber taking Object under tag "a" also receives
            // a String posted under "a"; a null tag matches nothing.
            if (type.getTag().equals(tag) && type.getClazz().isInstance(event)) {
                for (SubscriberEvent subscriber : entry.getValue()) {
                    if (subscriber.isValid()) {
                        subscriber.handle(event);
                    }
                }
            }
        }
    }
}
