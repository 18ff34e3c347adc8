/*
 * Holds an item read by Gson: a title, an image list and two prices kept as strings, with
 * origin_price mapped into originPrice.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BibleBean {

    private String title;
    private ArrayList<String> image;
    private String price;
    @SerializedName("origin_price")
    private String originPrice;

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }
}
