/*
 * Title and content of a share text, decoded inside OtherUserBean under share_document and made
 * Parcelable so it can be written to and rebuilt from a Parcel. writeToParcel writes title then
 * content, and the Parcel constructor reads them back in that same order.
 */
package com.ralrora.cospa.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareDocumentBean implements Parcelable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public ShareDocumentBean() {
    }

    /**
     * Swapping these two reads would put the title into content and the content into title.
     */
    protected ShareDocumentBean(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Creator<ShareDocumentBean> CREATOR = new Creator<ShareDocumentBean>() {
        @Override
        public ShareDocumentBean createFromParcel(Parcel source) {
            return new ShareDocumentBean(source);
        }

        @Override
        public ShareDocumentBean[] newArray(int size) {
            return new ShareDocumentBean[size];
        }
    };
}
