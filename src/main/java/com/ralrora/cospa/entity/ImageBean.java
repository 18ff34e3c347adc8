/*
 * Adds an image URL and integer width and height to the item type inherited from BaseSkillEntity,
 * so one object gives both its row type and its image size; width and height are 0 and the URL
 * null until set.
 */
package com.ralrora.cospa.entity;

public class ImageBean extends BaseSkillEntity {

    private String imageUrl;
    private int width;
    private int height;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
