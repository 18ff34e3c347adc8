/*
 * Share payload filled through setters and made Parcelable so it can be written to and rebuilt
 * from a Parcel. It holds the share type, text, images, location, two ids, a web address, a block
 * flag and a list of TanPropertyBean items. writeToParcel and the Parcel constructor handle the
 * same eleven fields in the same order, and CREATOR passes the Parcel to that constructor.
 */
package com.ralrora.cospa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShootShareBean implements Parcelable {

    /**
     * An int set by the caller; no value is checked here.
     */
    private int shareType;
    private String title;
    private String content;
    private String avatar;
    private String imageUrl;
    private String location;
    private String memberId;
    private String qaqId;
    private String webUrl;
    private int isBlack;
    /**
     * Null unless set; writeTypedList and createTypedArrayList carry a null list through as null.
     */
    private ArrayList<TanPropertyBean> propertyBeans;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getQaqId() {
        return qaqId;
    }

    public void setQaqId(String qaqId) {
        this.qaqId = qaqId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public ArrayList<TanPropertyBean> getPropertyBeans() {
        return propertyBeans;
    }

    public void setPropertyBeans(ArrayList<TanPropertyBean> propertyBeans) {
        this.propertyBeans = propertyBeans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the Parcel format: shareType, the eight Strings from title to webUrl,
        // isBlack, then the typed list. The constructor below must read in exactly this order, or
        // each later field gets shifted data.
        dest.writeInt(this.shareType);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.avatar);
        dest.writeString(this.imageUrl);
        dest.writeString(this.location);
        dest.writeString(this.memberId);
        dest.writeString(this.qaqId);
        dest.writeString(this.webUrl);
        dest.writeInt(this.isBlack);
        // Each element is written through its own writeToParcel, so the Parcel format of
        // TanPropertyBean becomes part of this one.
        dest.writeTypedList(this.propertyBeans);
    }

    /**
     * Leaves every field null or 0, ready to be filled through the setters.
     */
    public ShootShareBean() {
    }

    protected ShootShareBean(Parcel in) {
        this.shareType = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.avatar = in.readString();
        this.imageUrl = in.readString();
        this.location = in.readString();
        this.memberId = in.readString();
        this.qaqId = in.readString();
        this.webUrl = in.readString();
        this.isBlack = in.readInt();
        // Passing TanPropertyBean.CREATOR lets the list be rebuilt element by element; the list is
        // written last, so it is also read last.
        this.propertyBeans = in.createTypedArrayList(TanPropertyBean.CREATOR);
    }

    public static final Creator<ShootShareBean> CREATOR = new Creator<ShootShareBean>() {
        @Override
        public ShootShareBean createFromParcel(Parcel source) {
            return new ShootShareBean(source);
        }

        @Override
        public ShootShareBean[] newArray(int size) {
            return new ShootShareBean[size];
        }
    };
}
