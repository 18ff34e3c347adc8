/*
 * Holds one list entry of BaseCircleEntity kind read by Gson: the poster's id, name, avatar, sex
 * and s_auth, content, images, target and had prices as strings, an attend count and an
 * is_collection flag.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrora.cospa.entity.BaseCircleEntity;

import java.util.ArrayList;
import java.util.List;

public class DreamBean extends BaseCircleEntity {

    @SerializedName("_id")
    private String id;
    private String name;
    private String avatar;
    private int sex;
    @SerializedName("s_auth")
    private List<String> sAuth;
    private String content;
    private ArrayList<String> image;
    @SerializedName("target_price")
    private String targetPrice;
    /**
     * targetPrice and hadPrice stay strings as sent; comparing them or working out progress needs
     * parsing first.
     */
    @SerializedName("had_price")
    private String hadPrice;
    @SerializedName("attend_num")
    private int attendNum;
    @SerializedName("is_collection")
    private int isCollection;
    /**
     * type and canvas have setters, so they can change after parsing. canvas has no
     * SerializedName, so it matches only a JSON key named canvas and otherwise stays false.
     */
    private int type;
    private boolean canvas;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public List<String> getSAuth() {
        return sAuth;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public String getTargetPrice() {
        return targetPrice;
    }

    public String getHadPrice() {
        return hadPrice;
    }

    public int getAttendNum() {
        return attendNum;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCanvas() {
        return canvas;
    }

    public void setCanvas(boolean canvas) {
        this.canvas = canvas;
    }
}
