/*
 * Gson reads the "is_coser_auth" key into an int field that stays 0 when the key is absent.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class AuthBean {

    @SerializedName("is_coser_auth")
    private int isCoserAuth;

    public int getIsCoserAuth() {
        return isCoserAuth;
    }

    public void setIsCoserAuth(int isCoserAuth) {
        this.isCoserAuth = isCoserAuth;
    }

}
