/*
 * A delivery address decoded from JSON and editable through setters, made Parcelable so it can be
 * written to and rebuilt from a Parcel. writeToParcel and the Parcel constructor must handle the
 * same six fields in the same order, and CREATOR connects the framework to that constructor.
 */
package com.ralrora.cospa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReceiveAddressBean implements Parcelable {

    @SerializedName("delivery_address_id")
    private String deliveryAddressId;
    private String name;
    private String tel;
    private String district;
    private String address;
    /**
     * An int flag rather than a boolean, written with writeInt and read with readInt to match.
     */
    @SerializedName("is_default")
    private int isDefault;

    public String getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the Parcel format: deliveryAddressId, name, tel, district, address,
        // then isDefault. Any field added here must be read at the same position in the Parcel
        // constructor, or each later read gets the wrong value.
        dest.writeString(this.deliveryAddressId);
        dest.writeString(this.name);
        dest.writeString(this.tel);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeInt(this.isDefault);
    }

    /**
     * Leaves every String null and isDefault 0, so an address can be filled field by field through
     * the setters.
     */
    public ReceiveAddressBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a null String written there comes back as
     * null from readString.
     */
    protected ReceiveAddressBean(Parcel in) {
        this.deliveryAddressId = in.readString();
        this.name = in.readString();
        this.tel = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.isDefault = in.readInt();
    }

    public static final Creator<ReceiveAddressBean> CREATOR = new Creator<ReceiveAddressBean>() {
        @Override
        public ReceiveAddressBean createFromParcel(Parcel source) {
            return new ReceiveAddressBean(source);
        }

        @Override
        public ReceiveAddressBean[] newArray(int size) {
            return new ReceiveAddressBean[size];
        }
    };
}
