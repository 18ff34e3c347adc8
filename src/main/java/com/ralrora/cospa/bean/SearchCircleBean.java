/*
 * One search result item decoded from JSON, where face_h and is_zc map to the int fields faceH and
 * isZc. Every field is read-only through getters.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchCircleBean {

    @SerializedName("_id")
    private String id;
    private String name;
    private String avatar;
    private String title;
    private String content;
    /**
     * tag and image are null when their keys are absent, so callers must check before iterating.
     */
    private ArrayList<String> tag;
    private ArrayList<String> image;
    @SerializedName("face_h")
    private int faceH;
    @SerializedName("is_zc")
    private int isZc;

    public String getId() {
        return id;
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

    public ArrayList<String> getTag() {
        return tag;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public int getFaceH() {
        return faceH;
    }

    public int getIsZc() {
        return isZc;
    }
}
