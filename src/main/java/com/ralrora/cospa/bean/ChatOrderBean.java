/*
 * Holds an order read by Gson: the seller's id, name and avatar, a title, images, price, freight
 * and total price as strings, an int type and a price change mark.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChatOrderBean {

    @SerializedName("_id")
    private String id;
    @SerializedName("seller_id")
    private String sellerId;
    @SerializedName("seller_name")
    private String sellerName;
    @SerializedName("seller_avatar")
    private String sellerAvatar;
    private String title;
    private ArrayList<String> image;
    private String price;
    // 改价标记 -1 降价 0 未改 1 涨价
    @SerializedName("price_change")
    private int status;
    private int type;
    private String freight;
    /**
     * price, freight and total_price all stay strings as sent, so any arithmetic on them needs
     * parsing by the caller.
     */
    @SerializedName("total_price")
    private String totalPrice;

    public String getId() {
        return id;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerAvatar() {
        return sellerAvatar;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getFreight() {
        return freight;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
