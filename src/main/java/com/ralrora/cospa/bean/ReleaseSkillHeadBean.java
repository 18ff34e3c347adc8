/*
 * Holds the header section of the skill-release form on top of BaseReleaseSkillEntity: a list of
 * BasePictureEntity images, a hint string, a title string, and a boolean flag that starts true.
 */
package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.BasePictureEntity;
import com.ralrora.cospa.entity.BaseReleaseSkillEntity;

import java.util.ArrayList;

/**
 * des:   发布技能  --- Bean
 */
public class ReleaseSkillHeadBean extends BaseReleaseSkillEntity  {

    /**
     * This starts empty rather than null; setImageList stores the caller's list itself, so later
     * changes the caller makes to that list show up here.
     */
    private ArrayList<BasePictureEntity> imageList = new ArrayList<>(0);
    private String hintString ;
    private String titleString ;
    /**
     * A new instance reports isFillHeadBean() as true until setFillHeadBean(false) is called.
     */
    private boolean isFillHeadBean = true ;

    public String getHintString() {
        return hintString;
    }

    public void setHintString(String hintString) {
        this.hintString = hintString;
    }

    public ArrayList<BasePictureEntity> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<BasePictureEntity> imageList) {
        this.imageList = imageList;
    }

    public String getTitleString() {
        return titleString;
    }

    public void setTitleString(String titleString) {
        this.titleString = titleString;
    }

    public boolean isFillHeadBean() {
        return isFillHeadBean;
    }

    public void setFillHeadBean(boolean fillHeadBean) {
        isFillHeadBean = fillHeadBean;
    }
}
