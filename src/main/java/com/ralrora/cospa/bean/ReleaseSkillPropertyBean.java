/*
 * One property entry of a skill release form, extending BaseReleaseSkillEntity. Both prices are
 * Strings, and the original price comes from the key origin_price. check is a boolean with a
 * setter; it is false after decoding unless the JSON has a check key.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrora.cospa.entity.BaseReleaseSkillEntity;

public class ReleaseSkillPropertyBean extends BaseReleaseSkillEntity {

    private int id;
    private String name;
    private String unit;
    private String desc;
    private String valid;
    private String limit;
    /**
     * price and originPrice are separate Strings; setPrice leaves originPrice untouched, so where
     * both change, both must be set.
     */
    private String price;
    @SerializedName("origin_price")
    private String originPrice;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValid() {
        return valid;
    }

    public String getLimit() {
        return limit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
