package com.ralrora.cospa.bean;

import com.google.gson.Gson;

/**
 * One filled row of the booking form, sent as order_page[i] in its JSON form.
 */
public class SkillOrderItemBean {

    private String id;
    private String index;
    private String value;

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Gson leaves null fields out by default, so an unset id, index or value is missing from
        // the JSON.
        return new Gson().toJson(this);
    }
}
