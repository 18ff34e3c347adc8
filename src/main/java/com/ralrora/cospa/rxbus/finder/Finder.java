package com.ralrora.cospa.rxbus.finder;

import com.ralrora.cospa.rxbus.entity.EventType;
import com.ralrora.cospa.rxbus.entity.ProducerEvent;
import com.ralrora.cospa.rxbus.entity.SubscriberEvent;

import java.util.Map;
import java.util.Set;

/**
 * A finder for annotated methods.
 */
public interface Finder {

    /**
     * Find all of the subscribers on the specified object. This will not
     * include any producer methods.
     *
     * @param listener            the object to find subscribers on.
     * @return the subscribers.
     */
    public Map<EventType, Set<SubscriberEvent>> findAllSubscribers(Object listener);

    /**
     * Find all of the producers on the specified object. This will not include
     * and subscriber methods.
     *
     * @param listener              the object to find producers on.
     * @return the producers.
     */
    public Map<EventType, ProducerEvent> findAllProducers(Object listener);

    /**
     * Finder which finds producers and subscribers using annotations.
     */
    public static final Finder ANNOTATED = new Finder() {
        // Shared stateless instance: both lookups delegate to AnnotatedFinder.
        @Override
        public Map<EventType, ProducerEvent> findAllProducers(
                Object listener) {
            // Keyed by event type with a single value, so at most one producer per type is kept.
            return AnnotatedFinder
                    .findAllProducers(listener);
        }

        @Override
        public Map<EventType, Set<SubscriberEvent>> findAllSubscribers(
                Object listener) {
            // A set per event type, so one listener may hold several subscribers for a type,
            // without duplicates.
            return AnnotatedFinder
                    .findAllSubscribers(listener);
        }
    };
}
