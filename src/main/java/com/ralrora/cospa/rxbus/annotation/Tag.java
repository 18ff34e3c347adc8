package com.ralrora.cospa.rxbus.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A tag a subscriber listens to; posts carry the same string.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Tag {
    // Compared exactly with the posted tag, case included.
    String value();
}
