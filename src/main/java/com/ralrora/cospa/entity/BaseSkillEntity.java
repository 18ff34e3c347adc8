/*
 * Carries only an integer item type, read and written by a getter and setter and 0 until set;
 * ImageBean builds on it.
 */
package com.ralrora.cospa.entity;

public class BaseSkillEntity {

    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
