/*
 * Wraps a list of BoutiqueBean objects in a MultiItemEntity subclass. The list stays null until
 * setBoutiqueBeans is called.
 */
package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * 名称推荐
 */

public class DemandBoutiqueBean extends MultiItemEntity {

    private ArrayList<BoutiqueBean> boutiqueBeans;

    public ArrayList<BoutiqueBean> getBoutiqueBeans() {
        return boutiqueBeans;
    }

    public void setBoutiqueBeans(ArrayList<BoutiqueBean> boutiqueBeans) {
        this.boutiqueBeans = boutiqueBeans;
    }
}
