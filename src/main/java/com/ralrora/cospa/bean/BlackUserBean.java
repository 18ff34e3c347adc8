/*
 * Holds one user read by Gson: user_id into userId, name, avatar, and the s_auth list into sAuth,
 * which is read through getsAuth.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BlackUserBean {

    @SerializedName("user_id")
    private String userId;
    private String name;
    private String avatar;
    @SerializedName("s_auth")
    private ArrayList<String> sAuth;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public ArrayList<String> getsAuth() {
        return sAuth;
    }

    public String getUserId() {
        return userId;
    }
}
