package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.BaseMainEntity;

import java.util.ArrayList;

public class MainRecommendItemBean extends BaseMainEntity {

    // An error reply has no data; the home list then shows an empty recommend row.
    private ArrayList<MainRecommendBean> data = new ArrayList<>();

    /**
     * Returns the live list, so changes made by callers show in this bean.
     */
    public ArrayList<MainRecommendBean> getData() {
        return data;
    }
}
