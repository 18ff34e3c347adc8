/*
 * Holds the single gift_image value Gson reads from JSON; it is null if the key is absent.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class GiveGiftBean {

    @SerializedName("gift_image")
    private String giftImage;

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }
}
