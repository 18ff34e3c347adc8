/*
 * Pairs an integer item type with mipmapUrl, which holds an int and never a URL string; both are 0
 * until their setters are called.
 */
package com.ralrora.cospa.entity;

public class BaseMainEntity {

    private int itemType;
    private int mipmapUrl;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getMipmapUrl() {
        return mipmapUrl;
    }

    public void setMipmapUrl(int mipmapUrl) {
        this.mipmapUrl = mipmapUrl;
    }
}
