/*
 * Holds a city's name and its list of districts, the level between AreaProvinceBean and
 * AreaDistrictBean.
 */
package com.ralrora.cospa.bean;

import java.util.ArrayList;

public class AreaCityBean {

    private String name;
    private ArrayList<AreaDistrictBean> districts;

    public String getName() {
        return name;
    }

    public ArrayList<AreaDistrictBean> getDistricts() {
        return districts;
    }
}
