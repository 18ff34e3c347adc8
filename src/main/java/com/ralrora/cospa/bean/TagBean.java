/*
 * A tag's id and name, read-only; @SerializedName maps the JSON key _id to id.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class TagBean {

    @SerializedName("_id")
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
