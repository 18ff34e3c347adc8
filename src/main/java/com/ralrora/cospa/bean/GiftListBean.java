/*
 * One gift option decoded from JSON. Id, image and price are read-only, while count and select
 * have setters so they can change after decoding.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class GiftListBean {

    @SerializedName("_id")
    private String id;
    private String image;
    private float price;
    private int count;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public float getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
