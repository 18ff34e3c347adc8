/*
 * Holds only a children list of CategoryBean, read from JSON.
 */
package com.ralrora.cospa.bean;

import java.util.ArrayList;

public class DemandCategoryBean {

    private ArrayList<CategoryBean> children;

    public ArrayList<CategoryBean> getChildren() {
        return children;
    }
}
