/*
 * A comment on a mascot details page decoded from JSON, extending BaseSkillEntity. Replies sit in
 * child as a list of the same type, so nesting can go to any depth. Image holds a list of Strings
 * attached to the comment.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrora.cospa.entity.BaseSkillEntity;

import java.util.ArrayList;

public class MascotDetailsCommentBean extends BaseSkillEntity {

    @SerializedName("user_id")
    private String userId;
    private String name;
    private String avatar;
    @SerializedName("s_auth")
    private ArrayList<String> sAuth;
    private long itime;
    private String content;
    private ArrayList<String> image;
    private ArrayList<MascotDetailsCommentBean> child;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Named getsAuth with a lower-case s, unlike getSAuth in the other beans, so callers must use
     * this spelling.
     */
    public ArrayList<String> getsAuth() {
        return sAuth;
    }

    public long getItime() {
        return itime;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public ArrayList<MascotDetailsCommentBean> getChild() {
        return child;
    }
}
