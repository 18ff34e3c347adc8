/*
 * Parcelable type with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip through a Parcel yields a new empty instance.
 */
package com.ralrora.cospa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class H5Bean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public H5Bean() {
    }

    protected H5Bean(Parcel in) {
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<H5Bean> CREATOR = new Creator<H5Bean>() {
        @Override
        public H5Bean createFromParcel(Parcel source) {
            return new H5Bean(source);
        }

        @Override
        public H5Bean[] newArray(int size) {
            return new H5Bean[size];
        }
    };
}
