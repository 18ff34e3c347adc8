/*
 * Recharge reply holding only the trade number read from the JSON key out_trade_no.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class RechargeBean {

    @SerializedName("out_trade_no")
    private String outTradeNo;

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
