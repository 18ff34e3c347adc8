/*
 * Extends MultiItemEntity with a settable CategoryBean list, so one multi-type row can carry a
 * whole group of categories.
 */
package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.MultiItemEntity;

import java.util.ArrayList;

public class DemandClassifyBean extends MultiItemEntity {

    private ArrayList<CategoryBean> data;

    public ArrayList<CategoryBean> getData() {
        return data;
    }

    public void setData(ArrayList<CategoryBean> data) {
        this.data = data;
    }
}
