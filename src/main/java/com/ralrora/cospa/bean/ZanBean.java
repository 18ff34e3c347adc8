/*
 * Two int flags read from is_zan and is_collection through @SerializedName; each stays 0 when its
 * key is absent.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class ZanBean {

    @SerializedName("is_zan")
    private int isZan;
    @SerializedName("is_collection")
    private int isCollection;

    public int getIsZan() {
        return isZan;
    }

    public int getIsCollection() {
        return isCollection;
    }
}
