/*
 * Item for the main page decoded from JSON, read-only through getters. Price and unit are kept as
 * the Strings the server sends, while type and status are ints.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class MainTanBean {

    @SerializedName("_id")
    private String id;
    private String title;
    /**
     * A String, so any number formatting is left to the caller.
     */
    private String price;
    private String unit;
    private String image;
    private int type;
    private int status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
