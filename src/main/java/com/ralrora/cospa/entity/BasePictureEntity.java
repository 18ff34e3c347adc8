/*
 * Holds one picture row: an integer item type, a URL string and an upload flag. The flag starts
 * true, so isUpload reports true on a new instance until setUpload(false) is called, while the URL
 * stays null until set.
 */
package com.ralrora.cospa.entity;

public class BasePictureEntity {

    private int itemType;
    private String url;
    private boolean upload = true;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }
}
