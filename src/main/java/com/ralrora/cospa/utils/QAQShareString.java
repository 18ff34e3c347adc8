/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralrora.cospa.utils;

public class QAQShareString {
}
