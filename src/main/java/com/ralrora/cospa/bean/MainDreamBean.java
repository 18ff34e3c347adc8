/*
 * Wraps a list of DreamBean read from the JSON key data, along with whatever BaseMainEntity
 * carries; the list is null when the key is absent.
 */
package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.BaseMainEntity;

import java.util.ArrayList;

public class MainDreamBean extends BaseMainEntity {



    private ArrayList<DreamBean> data;

    public ArrayList<DreamBean> getData() {
        return data;
    }

    public void setData(ArrayList<DreamBean> data) {
        this.data = data;
    }


}
