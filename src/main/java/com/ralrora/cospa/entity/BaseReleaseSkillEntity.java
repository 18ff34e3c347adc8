/*
 * Carries only an integer item type through a getter and setter; a fresh instance reports 0.
 */
package com.ralrora.cospa.entity;

public class BaseReleaseSkillEntity {

    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
