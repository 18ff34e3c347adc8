/*
 * Holds one shopping response as parsed by Gson: three long time values, two lists of
 * ShoppingSlayBean read from slay_data and sales_data, and intro text for each list.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShoppingBean {

    /**
     * These times are long, unlike the int times in the other beans here, so values above
     * 2,147,483,647 fit.
     */
    @SerializedName("next_time")
    private long nextTime;
    @SerializedName("now_time")
    private long nowTime;
    @SerializedName("alive_time")
    private long aliveTime;
    /**
     * Both lists share the ShoppingSlayBean element type, so one piece of code can handle entries
     * from either; each list is null when its key is absent.
     */
    @SerializedName("slay_data")
    private ArrayList<ShoppingSlayBean> slayData;
    @SerializedName("sales_data")
    private ArrayList<ShoppingSlayBean> salesData;
    @SerializedName("slay_intro")
    private String slayIntro;
    @SerializedName("sales_intro")
    private String salesIntro;


    public long getNextTime() {
        return nextTime;
    }

    public void setNextTime(long nextTime) {
        this.nextTime = nextTime;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * The getters return the stored list references directly, so a caller that changes a list also
     * changes this bean.
     */
    public ArrayList<ShoppingSlayBean> getSlayData() {
        return slayData;
    }

    public void setSlayData(ArrayList<ShoppingSlayBean> slayData) {
        this.slayData = slayData;
    }

    public ArrayList<ShoppingSlayBean> getSalesData() {
        return salesData;
    }

    public void setSalesData(ArrayList<ShoppingSlayBean> salesData) {
        this.salesData = salesData;
    }

    public long getAliveTime() {
        return aliveTime;
    }

    public void setAliveTime(long aliveTime) {
        this.aliveTime = aliveTime;
    }

    public String getSlayIntro() {
        return slayIntro;
    }

    public void setSlayIntro(String slayIntro) {
        this.slayIntro = slayIntro;
    }

    public String getSalesIntro() {
        return salesIntro;
    }

    public void setSalesIntro(String salesIntro) {
        this.salesIntro = salesIntro;
    }
}
