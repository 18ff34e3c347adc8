/*
 * Carries one recommended item, with its image and the image's width and height, parsed by Gson
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the same eight fields in the same order: five strings, then faceW, faceH and index as
 * ints. CREATOR calls that constructor to rebuild an instance.
 */
package com.ralrora.cospa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MainRecommendBean implements Parcelable {

    @SerializedName("_id")
    private String id;
    @SerializedName("user_id")
    private String userId;
    private String name;
    @SerializedName("auth_name")
    private String authName;
    private String image;
    @SerializedName("face_w")
    private int faceW;
    @SerializedName("face_h")
    private int faceH;
    private int index;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getFaceW() {
        return faceW;
    }

    public void setFaceW(int faceW) {
        this.faceW = faceW;
    }

    public int getFaceH() {
        return faceH;
    }

    public void setFaceH(int faceH) {
        this.faceH = faceH;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }



    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
              return 0;
        }

    public MainRecommendBean() {
    }

    /**
     * The order must match the Parcel constructor one read for one write; for example, swapping
     * only the faceW and faceH writes would turn a 300 by 200 cover into 200 by 300 on the other
     * side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.authName);
        dest.writeString(this.image);
        dest.writeInt(this.faceW);
        dest.writeInt(this.faceH);
        dest.writeInt(this.index);
    }

    /**
     * Protected so that instances come from a Parcel through CREATOR; the reads mirror
     * writeToParcel exactly.
     */
    protected MainRecommendBean(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.name = in.readString();
        this.authName = in.readString();
        this.image = in.readString();
        this.faceW = in.readInt();
        this.faceH = in.readInt();
        this.index = in.readInt();
    }

    /**
     * Android finds this static field by name when unparceling; newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<MainRecommendBean> CREATOR = new Parcelable.Creator<MainRecommendBean>() {
        @Override
        public MainRecommendBean createFromParcel(Parcel source) {
            return new MainRecommendBean(source);
        }

        @Override
        public MainRecommendBean[] newArray(int size) {
            return new MainRecommendBean[size];
        }
    };
}
