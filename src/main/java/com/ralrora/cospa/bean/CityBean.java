/*
 * Pairs a city name with a sortLetters string. No constructor sets them, so both are filled
 * through their setters after construction.
 */
package com.ralrora.cospa.bean;

public class CityBean {

    private String city;
    private String sortLetters;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
