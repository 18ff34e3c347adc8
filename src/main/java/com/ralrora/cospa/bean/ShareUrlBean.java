/*
 * Holds five share strings filled by Gson; three of them are mapped from JSON keys that differ
 * from their field names.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class ShareUrlBean {
    private String dynamic;
    /**
     * Gson matches on the annotation value, not on the field name, so this field and its accessors
     * can be renamed while the key string must keep matching the JSON. The same holds for dream
     * and h5DreamRule.
     */
    @SerializedName("tantan")
    private String tan;
    private String member;
    @SerializedName("zc")
    private String dream;
    @SerializedName("h5_dream_rule")
    private String h5DreamRule;

    public String getDynamic() {
        return dynamic;
    }

    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
    }

    public String getTan() {
        return tan;
    }

    public void setTan(String tan) {
        this.tan = tan;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getDream() {
        return dream;
    }

    public void setDream(String dream) {
        this.dream = dream;
    }

    public String getH5DreamRule() {
        return h5DreamRule;
    }

    public void setH5DreamRule(String h5DreamRule) {
        this.h5DreamRule = h5DreamRule;
    }
}
