/*
 * Carries one record parsed by Gson from JSON through the @SerializedName keys, and implements
 * Parcelable so it can be passed inside an Android Intent or Bundle. writeToParcel flattens the
 * fields in a fixed order, and the protected Parcel constructor reads them back in that same
 * order. CREATOR hands that constructor to the framework when the object is rebuilt.
 */
package com.ralrora.cospa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 货币api
 */

public class CurrencyBean implements Parcelable {

    /**
     * id comes from the "_id" key. The unannotated fields avatar, itime, name, num and sex use
     * their Java names as keys.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("auth_name")
    private String authName;
    private String avatar;
    private int itime;
    private String name;
    private String num;
    private int sex;
    /**
     * This is a primitive float, so a missing key leaves 0.0 rather than null.
     */
    @SerializedName("tip_gift_fee")
    private float tipGiftFee;
    @SerializedName("tip_show_image")
    private String tipShowImage;
    @SerializedName("user_id")
    private String userId;

    /**
     * Stays null if the key is absent. writeStringList and createStringArrayList carry that null
     * through a parcel round trip unchanged.
     */
    private ArrayList<String> auth;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getItime() {
        return itime;
    }

    public void setItime(int itime) {
        this.itime = itime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public float getTipGiftFee() {
        return tipGiftFee;
    }

    public void setTipGiftFee(float tipGiftFee) {
        this.tipGiftFee = tipGiftFee;
    }

    public String getTipShowImage() {
        return tipShowImage;
    }

    public void setTipShowImage(String tipShowImage) {
        this.tipShowImage = tipShowImage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ArrayList<String> getAuth() {
        return auth;
    }

    public void setAuth(ArrayList<String> auth) {
        this.auth = auth;
    }


    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in CurrencyBean(Parcel), field for field.
        // Adding, removing or reordering a field on one side only misaligns every later read. For
        // example, swapping itime and name here would make the constructor read string data as
        // itime.
        dest.writeString(this.id);
        dest.writeString(this.authName);
        dest.writeString(this.avatar);
        dest.writeInt(this.itime);
        dest.writeString(this.name);
        dest.writeString(this.num);
        dest.writeInt(this.sex);
        dest.writeFloat(this.tipGiftFee);
        dest.writeString(this.tipShowImage);
        dest.writeString(this.userId);
        dest.writeStringList(this.auth);
    }

    /**
     * Gson can use this empty constructor, and callers can use it to build the bean by hand.
     */
    public CurrencyBean() {
    }

    /**
     * Expects a parcel positioned at data written by writeToParcel; each read advances the parcel,
     * so the sequence cannot be skipped or reordered.
     */
    protected CurrencyBean(Parcel in) {
        this.id = in.readString();
        this.authName = in.readString();
        this.avatar = in.readString();
        this.itime = in.readInt();
        this.name = in.readString();
        this.num = in.readString();
        this.sex = in.readInt();
        this.tipGiftFee = in.readFloat();
        this.tipShowImage = in.readString();
        this.userId = in.readString();
        this.auth = in.createStringArrayList();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object from a parcel.
     * newArray lets the framework allocate a typed array of size elements.
     */
    public static final Creator<CurrencyBean> CREATOR = new Creator<CurrencyBean>() {
        @Override
        public CurrencyBean createFromParcel(Parcel source) {
            return new CurrencyBean(source);
        }

        @Override
        public CurrencyBean[] newArray(int size) {
            return new CurrencyBean[size];
        }
    };
}
