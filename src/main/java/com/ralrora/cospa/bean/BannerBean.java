/*
 * Describes one banner entry read by Gson: its image, an int type and a url, with category_id and
 * goods_type mapped into categoryId and goodsType.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class BannerBean {

    private String image;
    private int type;
    private String url;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("goods_type")
    private int goodsType;

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getGoodsType() {
        return goodsType;
    }
}
