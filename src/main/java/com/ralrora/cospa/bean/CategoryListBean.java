/*
 * Holds one entry of a category list read by Gson: an id and int type, the poster's name and
 * avatar, title, content, images, a price string, a TanPropertyBean list and a city list.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryListBean {

    @SerializedName("_id")
    private String id;
    private int type;
    private String name;
    private String avatar;
    private String title;
    private String content;
    private ArrayList<String> image;
    /**
     * isCollection is an int read from is_collection. It is the only field with a setter, so it
     * can be updated locally after parsing.
     */
    @SerializedName("is_collection")
    private int isCollection;
    /**
     * faceW and faceH are read from face_w and face_h; they stay 0 when the JSON leaves those keys
     * out.
     */
    @SerializedName("face_w")
    private int faceW;
    @SerializedName("face_h")
    private int faceH;
    private String price;
    private ArrayList<TanPropertyBean> property;
    private ArrayList<String> city;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getFaceW() {
        return faceW;
    }

    public int getFaceH() {
        return faceH;
    }

    public String getPrice() {
        return price;
    }

    public ArrayList<TanPropertyBean> getProperty() {
        return property;
    }

    public ArrayList<String> getCity() {
        return city;
    }
}
