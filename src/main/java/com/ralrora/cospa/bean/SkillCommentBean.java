/*
 * Getter-only data filled from JSON; @SerializedName maps snake_case keys such as star_level and
 * seller_content onto the camelCase fields.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Both sides' reviews of a skill order: the buyer's stars, text and pictures, and the seller's text.
 */
public class SkillCommentBean {

    @SerializedName("user_name")
    private String userName;
    @SerializedName("seller_name")
    private String sellerName;
    /**
     * Stays 0 when the key is absent, while image and the strings stay null instead, so readers
     * check them before use.
     */
    @SerializedName("star_level")
    private int starLevel;
    private String content;
    private ArrayList<String> image;
    @SerializedName("seller_content")
    private String sellerContent;

    public String getUserName() {
        return userName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public String getSellerContent() {
        return sellerContent;
    }
}
