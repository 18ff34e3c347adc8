/*
 * Read-only JSON record for one user in a fans or following list: id, name, avatar and the s_auth
 * list, which is null if the key is absent.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FansAttentionBean {

    @SerializedName("user_id")
    private String userId;
    private String name;
    private String avatar;
    @SerializedName("s_auth")
    private List<String> sAuth;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getSAuth() {
        return sAuth;
    }
}
