/*
 * Read-only summary of a listing: title, content, images, a price string and an int read from the
 * start_level key through @SerializedName, which stays 0 when the key is absent.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserCenterTanBean {

    private String title;
    private String content;
    private ArrayList<String> image;
    private String price;
    @SerializedName("start_level")
    private int startLevel;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getStartLevel() {
        return startLevel;
    }
}
