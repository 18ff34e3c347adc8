/*
 * Holds one group of a main list as parsed by Gson: identifying and category strings, integer
 * display settings, sort and time values, a name, and a nested list of MainTanBean entries. Fields
 * with @SerializedName are filled from their snake_case JSON key, and the rest from the key equal
 * to the field name. Every getter returns the stored value or reference as it is.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrora.cospa.entity.BaseMainEntity;

import java.util.ArrayList;

public class MainTanItemBean extends BaseMainEntity {
    @SerializedName("_id")
    private String id;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("child_category_id")
    private String childCategoryId;
    /**
     * This is an int, not a boolean, so Gson reads a JSON number such as 0 or 1 here but rejects a
     * JSON true or false for it.
     */
    @SerializedName("is_show_price")
    private int isShowPrice;
    @SerializedName("recommend_list_style")
    private int recommendListStyle;
    private int sort;
    /**
     * Both times are int, so a JSON number above 2,147,483,647 does not fit and makes parsing fail
     * instead of wrapping around.
     */
    private int utime;
    private int itime;
    private String name;
    /**
     * This is null when the "data" key is absent, so check it before iterating; getData hands back
     * this same list object.
     */
    private ArrayList<MainTanBean> data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<MainTanBean> getData() {
        return data;
    }

    public void setData(ArrayList<MainTanBean> data) {
        this.data = data;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getChildCategoryId() {
        return childCategoryId;
    }

    public void setChildCategoryId(String childCategoryId) {
        this.childCategoryId = childCategoryId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getUtime() {
        return utime;
    }

    public void setUtime(int utime) {
        this.utime = utime;
    }

    public int getItime() {
        return itime;
    }

    public void setItime(int itime) {
        this.itime = itime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsShowPrice() {
        return isShowPrice;
    }

    public void setIsShowPrice(int isShowPrice) {
        this.isShowPrice = isShowPrice;
    }

    public int getRecommendListStyle() {
        return recommendListStyle;
    }

    public void setRecommendListStyle(int recommendListStyle) {
        this.recommendListStyle = recommendListStyle;
    }
}
