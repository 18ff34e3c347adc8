/*
 * Holds a chat user's local id, user_id, name, avatar, sex and authorString. It has a six-argument
 * constructor that sets all of these and a no-arg one that leaves them empty.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Chat profile of a user, kept in its greenDAO table; the badge list is stored as its JSON text.
 */
public class ChatUserBean {

    /**
     * id is a boxed Long, so an instance can carry no id (null) until one is set.
     */
    private Long id;
    @SerializedName("user_id")
    private String userId;
    private String name;
    private String avatar;
    private int sex;
    private String authorString;
    /**
     * sAuth is filled only by Gson from s_auth. It has no setter and no constructor parameter, so
     * the six-argument constructor leaves it null; authorString is the form that code sets.
     */
    @SerializedName("s_auth")
    private List<String> sAuth;

    /**
     * Arguments run in the order id, userId, name, avatar, sex, authorString; a caller that swaps
     * two of the strings gets no compile error.
     */
    public ChatUserBean(Long id, String userId, String name, String avatar, int sex, String authorString) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.authorString = authorString;
    }

    public ChatUserBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAuthorString() {
        return authorString;
    }

    public void setAuthorString(String authorString) {
        this.authorString = authorString;
    }

    public List<String> getSAuth() {
        return sAuth;
    }
}
