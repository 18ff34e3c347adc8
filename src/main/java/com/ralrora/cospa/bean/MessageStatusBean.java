/*
 * Holds three order and comment counters that Gson fills from snake_case JSON keys through the
 * @SerializedName annotations.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class MessageStatusBean {

    /**
     * new_buy_order : 0
     * new_sell_order : 0
     * new_comment : 0
     */

    @SerializedName("new_buy_order")
    private int newBuyOrder;
    @SerializedName("new_sell_order")
    private int newSellOrder;
    @SerializedName("new_comment")
    private int newComment;

    /**
     * A key missing from the JSON leaves its count at 0, the same as an explicit zero, so the two
     * cases cannot be told apart.
     */
    public int getNewBuyOrder() {
        return newBuyOrder;
    }

    public void setNewBuyOrder(int newBuyOrder) {
        this.newBuyOrder = newBuyOrder;
    }

    public int getNewSellOrder() {
        return newSellOrder;
    }

    public void setNewSellOrder(int newSellOrder) {
        this.newSellOrder = newSellOrder;
    }

    public int getNewComment() {
        return newComment;
    }

    public void setNewComment(int newComment) {
        this.newComment = newComment;
    }
}
