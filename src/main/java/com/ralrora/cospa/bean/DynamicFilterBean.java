/*
 * One filter option for dynamics decoded from JSON. Every field except selected comes from the
 * server; selected is local state that starts false and changes only through setSelected.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class DynamicFilterBean {

    @SerializedName("_id")
    private String id;
    private String name;
    private String icon;
    private String type;
    @SerializedName("type_ui")
    private int typeUi;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public int getTypeUi() {
        return typeUi;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
