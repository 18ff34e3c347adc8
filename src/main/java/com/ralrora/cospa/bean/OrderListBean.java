/*
 * One row of an order list. Rows decoded from JSON carry the order data, while count and itemType
 * have setters, so a row can also be built or changed in code. itemType has no @SerializedName, so
 * only a JSON key named itemType would fill it.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Item type 0 is the earnings header (count), 1 a bought and 2 a sold order.
 */
public class OrderListBean {

    @SerializedName("_id")
    private String id;
    private String name;
    private String avatar;
    private ArrayList<String> image;
    private String title;
    @SerializedName("total_price")
    private String totalPrice;
    /**
     * type comes from the JSON key type and itemType is set separately, so setting one leaves the
     * other unchanged.
     */
    private int type;
    private int status;
    /**
     * A String, so the header count text is stored exactly as given to setCount.
     */
    private String count;
    private int itemType;
    private String receiver;
    private String telephone;
    private String address;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }
}
