/*
 * Carries one user of a follow list, filled by Gson, with keys mapped through SerializedName, such
 * as _id into id.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttentionUserBean {

    @SerializedName("_id")
    private String id;
    private String name;
    private String avatar;
    /**
     * isFollowing is the only field with a setter, so the follow state can change in place after
     * the list loads; a missing key leaves it 0.
     */
    @SerializedName("is_following")
    private int isFollowing;
    @SerializedName("s_auth")
    private List<String> sAuth;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    public List<String> getSAuth() {
        return sAuth;
    }
}
