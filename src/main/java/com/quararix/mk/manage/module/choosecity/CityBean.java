/*
 * Holds one city's open id, name, letter and region number as plain strings with getters and
 * setters. Every field is null until set, and nothing checks the values.
 */
package com.quararix.mk.manage.module.choosecity;

/**
 * 城市
 */
public class CityBean {

    private String cityOpenId;
    private String cityName;
    private String cityLetter;
    private String regionNumber;

    public String getCityOpenId() {
        return cityOpenId;
    }

    public void setCityOpenId(String cityOpenId) {
        this.cityOpenId = cityOpenId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityLetter() {
        return cityLetter;
    }

    public void setCityLetter(String cityLetter) {
        this.cityLetter = cityLetter;
    }

    public String getRegionNumber() {
        return regionNumber;
    }

    public void setRegionNumber(String regionNumber) {
        this.regionNumber = regionNumber;
    }
}
