/*
 * Single-method callback that delivers one chosen string result.
 */
package com.ralrora.cospa.listener;

public interface OnStringChoiceListener {

    void stringResult(String result);
}
