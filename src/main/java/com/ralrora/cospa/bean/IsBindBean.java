/*
 * Holds three int values that Gson reads from the keys qq_openid, wx_openid and wb_openid. Because
 * they are primitives, a missing key leaves 0, which looks the same as a 0 sent in the JSON.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class IsBindBean {

    @SerializedName("qq_openid")
    private int qqOpenid;
    @SerializedName("wx_openid")
    private int wxOpenid;
    @SerializedName("wb_openid")
    private int wbOpenid;

    public int getQqOpenid() {
        return qqOpenid;
    }

    public void setQqOpenid(int qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public int getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(int wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public int getWbOpenid() {
        return wbOpenid;
    }

    public void setWbOpenid(int wbOpenid) {
        this.wbOpenid = wbOpenid;
    }
}
