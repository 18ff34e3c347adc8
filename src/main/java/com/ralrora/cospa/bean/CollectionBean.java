/*
 * Holds an item of BaseCircleEntity kind read by Gson: _id as id, the poster's name and avatar, a
 * title, content and an image list. No field has a setter.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrora.cospa.entity.BaseCircleEntity;

import java.util.ArrayList;

public class CollectionBean extends BaseCircleEntity {

    @SerializedName("_id")
    private String id;
    private String name;
    private String avatar;
    private String title;
    private String content;
    private ArrayList<String> image;

    public String getId() {
        return id;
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
}
