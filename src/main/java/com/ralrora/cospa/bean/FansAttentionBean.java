package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FansAttentionBean {

    private String name;
    private String avatar;
    @SerializedName("s_auth")
    private List<String> sAuth;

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
