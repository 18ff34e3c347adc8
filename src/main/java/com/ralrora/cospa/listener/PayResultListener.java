/*
 * Callback that reports a payment's method code and status string.
 */
package com.ralrora.cospa.listener;

public interface PayResultListener {

    void payResult(int payMethod, String status);
}
