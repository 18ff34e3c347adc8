/*
 * Holds an entry read by Gson: its _id as id, a banner string and a desc text.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class BoutiqueBean {

    @SerializedName("_id")
    private String id;
    private String banner;
    private String desc;

    public String getId() {
        return id;
    }

    public String getBanner() {
        return banner;
    }

    public String getDesc() {
        return desc;
    }
}
