/*
 * Holds the name of one district, the lowest level of the area tree.
 */
package com.ralrora.cospa.bean;

public class AreaDistrictBean {

    private String name;

    public String getName() {
        return name;
    }
}
