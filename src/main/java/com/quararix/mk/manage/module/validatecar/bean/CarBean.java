/*
 * Mutable holder for one entry of the car list, with a getter and a setter per field and no logic.
 * CarListPOJO.DataBean carries these entries in a list. All five fields are strings that stay null
 * until set, and no value is checked or converted when it is stored.
 */
package com.quararix.mk.manage.module.validatecar.bean;

/**
 * 车辆列表项
 */
public class CarBean {

    private String wmsCarOpenId;
    private String vin;
    private String color;
    private String propertyName;
    private String statusDesc;

    public String getWmsCarOpenId() {
        return wmsCarOpenId;
    }

    public void setWmsCarOpenId(String wmsCarOpenId) {
        this.wmsCarOpenId = wmsCarOpenId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
