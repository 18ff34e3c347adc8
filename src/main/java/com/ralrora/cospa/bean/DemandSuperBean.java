/*
 * Wraps a list of DemandRecommendBean objects in a MultiItemEntity subclass.
 */
package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * 超值推荐
 */

public class DemandSuperBean extends MultiItemEntity{

    /**
     * Starts as an empty list, so getRecommendBeans returns a non-null list unless the setter is
     * given null.
     */
    private ArrayList<DemandRecommendBean> recommendBeans = new ArrayList<>(0);

    public ArrayList<DemandRecommendBean> getRecommendBeans() {
        return recommendBeans;
    }

    public void setRecommendBeans(ArrayList<DemandRecommendBean> recommendBeans) {
        this.recommendBeans = recommendBeans;
    }
}
