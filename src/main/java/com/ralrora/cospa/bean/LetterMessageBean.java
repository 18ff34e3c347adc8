/*
 * One letter message decoded from JSON. No field has a custom key, so each JSON key must equal its
 * field name.
 */
package com.ralrora.cospa.bean;

public class LetterMessageBean {

    private String name;
    private String avatar;
    private String content;
    private long itime;
    private int count;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public long getItime() {
        return itime;
    }

    public int getCount() {
        return count;
    }
}
