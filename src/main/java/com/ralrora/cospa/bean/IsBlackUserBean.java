/*
 * Holds two separate int values that Gson reads from is_black and has_black, each with its own
 * getter and setter; a missing key reads as 0.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class IsBlackUserBean {

    @SerializedName("is_black")
    private int isBlack;
    @SerializedName("has_black")
    private int hasBlack;

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public int getHasBlack() {
        return hasBlack;
    }

    public void setHasBlack(int hasBlack) {
        this.hasBlack = hasBlack;
    }
}
