package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.BaseMainEntity;

import java.util.ArrayList;

public class MainRecommendItemBean extends BaseMainEntity {

    private ArrayList<MainRecommendBean> data;

    public ArrayList<MainRecommendBean> getData() {
        return data;
    }
}
