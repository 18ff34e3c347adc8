/*
 * Full details of one order decoded from JSON. The fields group buyer and seller identity, the
 * bought item, payment, delivery contact and shipping, and the evaluation left by both sides.
 * Every field is read-only, so new values mean decoding a new object.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderDetailsBean {

    @SerializedName("_id")
    private String id;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("seller_id")
    private String sellerId;
    @SerializedName("seller_name")
    private String sellerName;
    @SerializedName("demand_id")
    private String demandId;
    private int type;
    private int status;
    private ArrayList<String> image;
    private String title;
    /**
     * Decodes to a String, so no floating-point rounding happens here and callers must parse it if
     * they need a number.
     */
    @SerializedName("total_price")
    private String totalPrice;
    @SerializedName("pay_type")
    private int payType;
    private String receiver;
    private String telephone;
    private String address;
    @SerializedName("shipping_name")
    private String shippingName;
    @SerializedName("shipping_number")
    private String shippingNumber;
    /**
     * A long, so timestamps beyond the int range are kept whole.
     */
    private long itime;
    /**
     * An int star count; a missing key leaves 0.
     */
    @SerializedName("evaluate_star")
    private int evaluateStar;
    @SerializedName("evaluate_content")
    private String evaluateContent;
    /**
     * A list separate from image; either one is null when its key is absent.
     */
    @SerializedName("evaluate_image")
    private ArrayList<String> evaluateImage;
    @SerializedName("seller_evaluate")
    private String sellerEvaluate;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getDemandId() {
        return demandId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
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

    public int getPayType() {
        return payType;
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

    public String getShippingName() {
        return shippingName;
    }

    public String getShippingNumber() {
        return shippingNumber;
    }

    public long getItime() {
        return itime;
    }

    public int getEvaluateStar() {
        return evaluateStar;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public ArrayList<String> getEvaluateImage() {
        return evaluateImage;
    }

    public String getSellerEvaluate() {
        return sellerEvaluate;
    }
}
