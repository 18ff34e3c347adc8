/*
 * Gson reads the "is_following" key into isFollowing; a missing key leaves the int at 0.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class AttentionBean {

    /**
     * is_following : 1
     */

    @SerializedName("is_following")
    private int isFollowing;

    public int getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }
}
