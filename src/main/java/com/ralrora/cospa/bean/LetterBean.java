/*
 * Summary row of a private-letter conversation decoded from JSON. has_new_message decodes to a
 * boolean, while is_no_asked_number decodes to an int count.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class LetterBean {

    private String name;
    private String avatar;
    private String message;
    @SerializedName("is_no_asked_number")
    private int isNoAskedNumber;
    @SerializedName("has_new_message")
    private boolean hasNewMessage;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMessage() {
        return message;
    }

    public int getIsNoAskedNumber() {
        return isNoAskedNumber;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }
}
