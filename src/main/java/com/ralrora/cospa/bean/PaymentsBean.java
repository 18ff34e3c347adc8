/*
 * Holds two currency label strings that Gson fills from the qaq_currency and pay_currency JSON
 * keys; either one is null when its key is absent.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class PaymentsBean {

    /**
     * qaq_currency : 钻石
     * pay_currency : 人民币
     */

    @SerializedName("qaq_currency")
    private String qaqCurrency;
    @SerializedName("pay_currency")
    private String payCurrency;

    public String getQaqCurrency() {
        return qaqCurrency;
    }

    public void setQaqCurrency(String qaqCurrency) {
        this.qaqCurrency = qaqCurrency;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }
}
