/*
 * Profile of another user decoded from JSON, with a nested share_document object decoded into
 * ShareDocumentBean. Only isFollowing and isBlack have setters, so those two flags can change
 * after decoding while every other field stays as loaded.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OtherUserBean {

    @SerializedName("_id")
    private String id;
    private String name;
    private String avatar;
    private String wallpaper;
    private int sex;
    @SerializedName("my_sign")
    private String mySign;
    private ArrayList<String> auth;
    @SerializedName("follower_count")
    private int followerCount;
    @SerializedName("following_count")
    private int followingCount;
    /**
     * Both flags are ints, not booleans. setIsFollowing does not touch followerCount, so the
     * counts stay as decoded.
     */
    @SerializedName("is_following")
    private int isFollowing;
    @SerializedName("is_black")
    private int isBlack;
    /**
     * Null when the reply has no share_document key.
     */
    @SerializedName("share_document")
    private ShareDocumentBean shareDocumentBean;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getWallpaper() {
        return wallpaper;
    }

    public int getSex() {
        return sex;
    }

    public String getMySign() {
        return mySign;
    }

    public ArrayList<String> getAuth() {
        return auth;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public ShareDocumentBean getShareDocumentBean() {
        return shareDocumentBean;
    }
}
