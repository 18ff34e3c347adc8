/*
 * Holds a category's id, name and two icon strings. The values are read by Gson and passed between
 * Android components as a Parcelable.
 */
package com.ralrora.cospa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CategoryBean implements Parcelable {

    @SerializedName("_id")
    private String id;
    private String name;
    private String icon;
    @SerializedName("transparent_icon")
    private String transparentIcon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getTransparentIcon() {
        return transparentIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order id, name, icon, transparentIcon. The Parcel constructor
        // must read them back in that same order, because a Parcel stores no field names.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.transparentIcon);
    }

    /**
     * The public no-arg constructor leaves all four fields null until Gson or code fills them.
     */
    public CategoryBean() {
    }

    protected CategoryBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.transparentIcon = in.readString();
    }

    /**
     * createFromParcel rebuilds each instance through the protected Parcel constructor, and
     * newArray lets Android create typed arrays of this class while unparceling.
     */
    public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel source) {
            return new CategoryBean(source);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };
}
