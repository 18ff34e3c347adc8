/*
 * Holds a push payload that Gson fills from JSON: an int type, a url, three ids read from
 * tantan_id, dynamic_id and order_id, and a token read from activity_h5_token.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class UMPushBean {
    /**
     * A missing type key leaves 0, the same as an explicit 0, so a branch on type sees both cases
     * alike.
     */
    private int type;
    private String url;
    /**
     * The ids and the token are strings, and each one is null when its key is missing.
     */
    @SerializedName("tantan_id")
    private String tanId;
    @SerializedName("dynamic_id")
    private String dynamicId;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("activity_h5_token")
    private String activityH5Token;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getActivityH5Token() {
        return activityH5Token;
    }

    public void setActivityH5Token(String activityH5Token) {
        this.activityH5Token = activityH5Token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTanId() {
        return tanId;
    }

    public void setTanId(String tanId) {
        this.tanId = tanId;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
