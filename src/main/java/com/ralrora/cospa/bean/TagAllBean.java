/*
 * Groups three lists of TagBean for system, user and custom tags. Each list is null until its
 * setter runs, and each getter returns the stored list itself, so changes made through it show up
 * here.
 */
package com.ralrora.cospa.bean;

import java.util.ArrayList;

public class TagAllBean {
    private ArrayList<TagBean> systemTag;
    private ArrayList<TagBean> userTag;
    private ArrayList<TagBean> customTag;

    public ArrayList<TagBean> getCustomTag() {
        return customTag;
    }

    public void setCustomTag(ArrayList<TagBean> customTag) {
        this.customTag = customTag;
    }

    public ArrayList<TagBean> getSystemTag() {
        return systemTag;
    }

    public void setSystemTag(ArrayList<TagBean> systemTag) {
        this.systemTag = systemTag;
    }

    public ArrayList<TagBean> getUserTag() {
        return userTag;
    }

    public void setUserTag(ArrayList<TagBean> userTag) {
        this.userTag = userTag;
    }
}
