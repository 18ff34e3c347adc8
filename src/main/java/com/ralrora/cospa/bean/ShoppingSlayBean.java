/*
 * Read-only holder for one item filled from JSON, whose snake_case keys reach the camelCase fields
 * through @SerializedName; its time window sits in the nested ext object. Nothing here sets a
 * field, so values change only when the item is parsed again.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShoppingSlayBean {

    private String title;
    private ArrayList<String> image;
    private String price;
    @SerializedName("origin_price")
    private String originPrice;
    /**
     * A missing int key leaves 0 here and in slayStatus, so 0 cannot be told apart from a key that
     * was absent.
     */
    @SerializedName("is_this")
    private int isThis;
    @SerializedName("slay_status")
    private int slayStatus;
    private ExtBean ext;

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public int getIsThis() {
        return isThis;
    }

    public int getSlayStatus() {
        return slayStatus;
    }

    public ExtBean getExt() {
        return ext;
    }

    public static class ExtBean {

        @SerializedName("start_time")
        private long startTime;
        @SerializedName("end_time")
        private long endTime;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
