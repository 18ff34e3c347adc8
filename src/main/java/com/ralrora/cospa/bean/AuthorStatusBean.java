/*
 * Pairs the int read from "is_coser_auth" with remark, which Gson fills from the "remark" key by
 * field name. Absent keys leave 0 and null.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 作者状态
 */

public class AuthorStatusBean {
    /**
     * 认证状态
     */
    @SerializedName("is_coser_auth")
    private int isCoserAuth;
    /**
     * 备注
     */
    private String remark;

    public int getIsCoserAuth() {
        return isCoserAuth;
    }

    public void setIsCoserAuth(int isCoserAuth) {
        this.isCoserAuth = isCoserAuth;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
