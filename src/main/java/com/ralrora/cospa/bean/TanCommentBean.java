/*
 * A comment with its author's name, avatar and s_auth list, extending BaseSkillEntity. Replies sit
 * in children as the same type, so comments nest as deep as the JSON goes.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrora.cospa.entity.BaseSkillEntity;

import java.util.ArrayList;
import java.util.List;

public class TanCommentBean extends BaseSkillEntity {

    private String name;
    private String avatar;
    @SerializedName("s_auth")
    private List<String> sAuth;
    private String content;
    /**
     * Null, not empty, when the JSON has no children key.
     */
    private ArrayList<TanCommentBean> children;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getSAuth() {
        return sAuth;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<TanCommentBean> getChildren() {
        return children;
    }
}
