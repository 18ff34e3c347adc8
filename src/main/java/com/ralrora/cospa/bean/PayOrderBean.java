/*
 * Payment reply holding one int success read from JSON, 0 when the key is absent.
 */
package com.ralrora.cospa.bean;

public class PayOrderBean {

    private int success;

    public int getSuccess() {
        return success;
    }
}
