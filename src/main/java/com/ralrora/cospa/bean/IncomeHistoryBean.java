/*
 * One entry of an income or account history, decoded from JSON and read-only through getters.
 * Fields with underscore keys use @SerializedName and the rest match by field name. The currency
 * amount stays a String and itime a long, so no value is rounded or converted here.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IncomeHistoryBean {

    @SerializedName("account_type")
    private int accountType;
    @SerializedName("account_status")
    private int accountStatus;
    private int flag;
    @SerializedName("qaq_currency")
    private String qaqCurrency;
    private long itime;
    private String name;
    private String avatar;
    private String title;
    private String content;
    /**
     * Null, not an empty list, when the key is absent.
     */
    private ArrayList<String> image;
    @SerializedName("pay_type")
    private int payType;

    public int getAccountType() {
        return accountType;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public int getFlag() {
        return flag;
    }

    public String getQaqCurrency() {
        return qaqCurrency;
    }

    public long getItime() {
        return itime;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public int getPayType() {
        return payType;
    }
}
