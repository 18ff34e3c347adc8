/*
 * One priced option of a listing, filled from JSON through Gson and Parcelable so it can be passed
 * inside an Intent or Bundle. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, and CREATOR links that constructor to the platform.
 */
package com.ralrora.cospa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TanPropertyBean implements Parcelable {

    private int id;
    private String name;
    private String price;
    @SerializedName("origin_price")
    private String originPrice;
    private String unit;
    private String desc;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getUnit() {
        return unit;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: id, name, price, originPrice, unit, desc. A field added
        // here must be read at the same position in the Parcel constructor, or every later read
        // shifts.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeString(this.originPrice);
        dest.writeString(this.unit);
        dest.writeString(this.desc);
    }

    /**
     * Used when an option is built and filled through the setters; id and unit have no setters and
     * stay 0 and null.
     */
    public TanPropertyBean() {
    }

    protected TanPropertyBean(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. Swapping price and originPrice here
        // would quietly swap the two values, since both are strings.
        this.id = in.readInt();
        this.name = in.readString();
        this.price = in.readString();
        this.originPrice = in.readString();
        this.unit = in.readString();
        this.desc = in.readString();
    }

    public static final Creator<TanPropertyBean> CREATOR = new Creator<TanPropertyBean>() {
        @Override
        public TanPropertyBean createFromParcel(Parcel source) {
            return new TanPropertyBean(source);
        }

        @Override
        public TanPropertyBean[] newArray(int size) {
            return new TanPropertyBean[size];
        }
    };
}
