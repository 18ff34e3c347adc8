/*
 * Getter-only letter with a title, a content text and a long itime; no field has a setter.
 */
package com.ralrora.cospa.bean;

public class SystemLetterBean {

    private String title;
    private String content;
    private long itime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getItime() {
        return itime;
    }
}
