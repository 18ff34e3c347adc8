/*
 * Declares static methods d, e, i and v that take a message, some also a tag or a Throwable. All
 * their bodies are empty, so calls have no effect.
 */
package com.ralrora.cospa.utils;

public class Snail {
    private static final String TAG = "TAG";

    public static void d (String message) {
    }

    public static void d (String tag, String message) {
    }

    public static void e (String message) {
    }

    public static void e (String message, Throwable throwable) {
    }

    public static void i (String message) {
    }

    public static void v (String message) {
    }
}
