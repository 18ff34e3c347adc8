/*
 * Wraps a list of BannerBean in a BaseMainEntity, so a banner row can join other main entities;
 * the list is given through setBeanList.
 */
package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.BaseMainEntity;

import java.util.List;

public class BannerListBean extends BaseMainEntity {

    private List<BannerBean> beanList;

    public List<BannerBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<BannerBean> beanList) {
        this.beanList = beanList;
    }
}
