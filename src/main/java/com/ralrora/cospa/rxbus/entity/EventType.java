/*
 * Value class used as the map key in RxBus and the finder. Two keys are equal when their tag
 * strings are equal and their classes are the very same Class object, and hashCode combines the
 * same two parts to stay consistent.
 */
package com.ralrora.cospa.rxbus.entity;

/**
 * Key of a subscriber: the tag and the class of value it takes. Not the tag constants of
 * rxbus.EventType.
 */
public class EventType {

    private final String tag;
    private final Class<?> clazz;

    public EventType(String tag, Class<?> clazz) {
        if (tag == null || clazz == null) {
            throw new NullPointerException("tag and clazz must not be null");
        }
        this.tag = tag;
        this.clazz = clazz;
    }

    public String getTag() {
        return tag;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventType)) {
            return false;
        }
        EventType other = (EventType) o;
        // Class identity is exact: a key for Object and a key for String under one tag are
        // different.
        return tag.equals(other.tag) && clazz == other.clazz;
    }

    @Override
    public int hashCode() {
        return 31 * tag.hashCode() + clazz.hashCode();
    }

    @Override
    public String toString() {
        return "[EventType " + tag + " && " + clazz.getName() + "]";
    }
}
