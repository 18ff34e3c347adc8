/*
 * Top level of the area tree: a province's name and the cities under it.
 */
package com.ralrora.cospa.bean;

import java.util.ArrayList;

public class AreaProvinceBean {

    private String name;
    private ArrayList<AreaCityBean> cities;

    public String getName() {
        return name;
    }

    public ArrayList<AreaCityBean> getCities() {
        return cities;
    }
}
