/*
 * Reply to a successful reservation, giving an id under _id and a seller id under seller_id.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class ReserveSkillSuccessBean {

    @SerializedName("_id")
    private String id;
    @SerializedName("seller_id")
    private String sellerId;

    public String getId() {
        return id;
    }

    public String getSellerId() {
        return sellerId;
    }
}
