/*
 * One listing item parsed from JSON and extending MultiItemEntity; @SerializedName maps keys such
 * as _id, tantan_id, face_w and is_collection to fields. It carries the seller's name and avatar,
 * text, images, a price string, a list of TanPropertyBean options and cities. Every field is
 * read-only except isCollection.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrora.cospa.entity.MultiItemEntity;

import java.util.ArrayList;

public class TanBean extends MultiItemEntity {

    /**
     * _id and tantan_id are separate keys, so id and tanId can hold different values; use the one
     * the call needs.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("tantan_id")
    private String tanId;
    private int type;
    private int status;
    @SerializedName("user_id")
    private String userId;
    private String name;
    private String avatar;
    private String title;
    private String content;
    private ArrayList<String> image;
    /**
     * faceW and faceH stay 0 when their keys are absent, so any ratio built from them needs a zero
     * check.
     */
    @SerializedName("face_w")
    private int faceW;
    @SerializedName("face_h")
    private int faceH;
    private String price;
    private ArrayList<TanPropertyBean> property;
    private ArrayList<String> city;
    private String tag;
    @SerializedName("is_collection")
    private int isCollection;

    public String getId() {
        return id;
    }

    public String getTanId() {
        return tanId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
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

    public String getTag() {
        return tag;
    }

    public int getIsCollection() {
        return isCollection;
    }

    /**
     * The only setter here; it lets the collected flag change locally without parsing the item
     * again.
     */
    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }
}
