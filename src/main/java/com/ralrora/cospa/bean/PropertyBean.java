/*
 * Property entry with id, type, name, transparent icon and an int icon resource, using JSON keys
 * for the two snake_case fields. The only declared constructor takes id, type, name and
 * iconResource, so code that builds one must pass all four.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class PropertyBean {

    @SerializedName("_id")
    private String id;
    private int type;
    private String name;
    @SerializedName("transparent_icon")
    private String transparentIcon;
    @SerializedName("icon_resource")
    private int iconResource;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTransparentIcon() {
        return transparentIcon;
    }

    public int getIconResource() {
        return iconResource;
    }

    /**
     * transparentIcon is not set here and stays null for objects built by this constructor.
     */
    public PropertyBean(String id, int type, String name, int iconResource) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.iconResource = iconResource;
    }
}
