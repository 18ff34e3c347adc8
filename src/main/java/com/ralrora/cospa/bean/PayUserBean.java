/*
 * Holds a user record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, the protected Parcel constructor
 * reads them back in that same order, and CREATOR calls that constructor when the framework
 * rebuilds an instance. The public no-argument constructor makes an empty instance for Gson or for
 * callers.
 */
package com.ralrora.cospa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * des:  赏金实体类
 */
public class PayUserBean implements Parcelable {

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
     * This is a float, so a fee such as 0.1 is held only approximately; parcelling copies the
     * float bits unchanged.
     */
    @SerializedName("tip_gift_fee")
    private float tipGiftFee;
    @SerializedName("tip_show_image")
    private String tipShowImage;
    @SerializedName("user_id")
    private String userId;
    /**
     * Either list is null when its JSON key is missing; writeStringList and createStringArrayList
     * carry null across as null, not as an empty list.
     */
    @SerializedName("auth")
    private ArrayList<String> auth;
    @SerializedName("s_auth")
    private ArrayList<String> sAuth;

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

    public ArrayList<String> getsAuth() {
        return sAuth;
    }

    public void setsAuth(ArrayList<String> sAuth) {
        this.sAuth = sAuth;
    }

    /**
     * This returns 0 because no field is a file descriptor, which is the only case the
     * CONTENTS_FILE_DESCRIPTOR bit marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores no field names, only values in sequence, so the constructor must read the
     * same types in the same order. Swapping the first two writeString calls would swap id and
     * authName on the reading side, and a type mismatch would shift every later field. flags is
     * not used because no field is itself Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // These are the last values written. A field that should survive parcelling has to be written
        // here and read in the constructor at the matching position.
        dest.writeStringList(this.auth);
        dest.writeStringList(this.sAuth);
    }

    public PayUserBean() {
    }

    /**
     * Mirrors writeToParcel exactly: ten scalar reads, then the two lists.
     */
    protected PayUserBean(Parcel in) {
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
        this.sAuth = in.createStringArrayList();
    }

    /**
     * The framework looks up this public static field named CREATOR to rebuild instances, so it
     * must keep that name and its visibility.
     */
    public static final Parcelable.Creator<PayUserBean> CREATOR = new Parcelable.Creator<PayUserBean>() {
        @Override
        public PayUserBean createFromParcel(Parcel source) {
            return new PayUserBean(source);
        }

        @Override
        public PayUserBean[] newArray(int size) {
            return new PayUserBean[size];
        }
    };
}
