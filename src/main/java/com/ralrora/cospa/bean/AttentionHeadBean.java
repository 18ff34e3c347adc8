/*
 * Holds a list of AttentionUserBean objects plus an update flag on a BaseCircleEntity subclass.
 */
package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.BaseCircleEntity;

import java.util.ArrayList;

/**
 * 我的关注和粉丝头像可滑动
 */

public class AttentionHeadBean extends BaseCircleEntity {

    /**
     * This list is null until setHeadBeans is called.
     */
    private ArrayList<AttentionUserBean> headBeans;

    /**
     * Defaults to true, so a new instance reports isUpdateHeadItem() as true until
     * setUpdateHeadItem(false) is called.
     */
    private boolean isUpdateHeadItem = true;

    public boolean isUpdateHeadItem() {
        return isUpdateHeadItem;
    }

    public void setUpdateHeadItem(boolean updateHeadItem) {
        isUpdateHeadItem = updateHeadItem;
    }

    public ArrayList<AttentionUserBean> getHeadBeans() {
        return headBeans;
    }

    public void setHeadBeans(ArrayList<AttentionUserBean> headBeans) {
        this.headBeans = headBeans;
    }
}
