/*
 * Plain data row pairing an integer item type with a text content string; the getters return what
 * the setters last stored, so a fresh instance reports 0 and null.
 */
package com.ralrora.cospa.entity;

public class BaseChatEntity {

    private int itemType;
    private String content;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
