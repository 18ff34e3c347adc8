/*
 * Feed entry decoded from JSON with user id, name, avatar, a number and a tip image. Type is the
 * only field with a setter, so it alone can be changed after decoding.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class FeedListBean {

    @SerializedName("user_id")
    private String userId;
    private String name;
    private String avatar;
    private int num;
    @SerializedName("tip_show_image")
    private String tipShowImage;
    private int type;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getNum() {
        return num;
    }

    public String getTipShowImage() {
        return tipShowImage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
