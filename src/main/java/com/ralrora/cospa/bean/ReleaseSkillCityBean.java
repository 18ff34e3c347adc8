/*
 * Holds the city section of the skill-release form on top of BaseReleaseSkillEntity: a title, a
 * flag for showing the city layout, and a list of city strings.
 */
package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.BaseReleaseSkillEntity;

import java.util.ArrayList;

/**
 * des:    所在城市
 */
public class ReleaseSkillCityBean extends BaseReleaseSkillEntity {

    private String cityTitle ;
    private boolean isShowCityLayout ;
    /**
     * This starts as an empty list, so getCityList returns non-null until setCityList stores null;
     * the setter replaces the list object instead of copying into it.
     */
    private ArrayList<String> cityList = new ArrayList<>(0);



    public boolean isShowCityLayout() {
        return isShowCityLayout;
    }

    public void setShowCityLayout(boolean showCityLayout) {
        isShowCityLayout = showCityLayout;
    }

    public String getCityTitle() {
        return cityTitle;
    }

    public void setCityTitle(String cityTitle) {
        this.cityTitle = cityTitle;
    }

    public ArrayList<String> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<String> cityList) {
        this.cityList = cityList;
    }
}
