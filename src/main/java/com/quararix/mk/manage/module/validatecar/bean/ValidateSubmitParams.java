/*
 * Collects what a quality check submits for one car: its open id, condition type and status codes,
 * two free-text descriptions and accessory entries. The ints default to zero and the strings and
 * list to null. Unlike AddLicenseParams, no getter creates a missing list.
 */
package com.quararix.mk.manage.module.validatecar.bean;

import java.util.ArrayList;

public class ValidateSubmitParams {
    private String wmsCarOpenId;//车辆 openId
    private int conditionType; //质检附加状态
    private int conditionStatus; // 车辆质检状态
    private String problemDesc;
    private String otherDesc;
    /**
     * Uses the same AccessoryBean type as CarDetailBean's accessoryList, so entries read from a
     * detail can be passed back unchanged.
     */
    private ArrayList<AccessoryBean> accessoryForms;

    public String getWmsCarOpenId() {
        return wmsCarOpenId;
    }

    public void setWmsCarOpenId(String wmsCarOpenId) {
        this.wmsCarOpenId = wmsCarOpenId;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    public String getProblemDesc() {
        return problemDesc;
    }

    public void setProblemDesc(String problemDesc) {
        this.problemDesc = problemDesc;
    }

    public ArrayList<AccessoryBean> getAccessoryForms() {
        return accessoryForms;
    }

    public void setAccessoryForms(ArrayList<AccessoryBean> accessoryForms) {
        this.accessoryForms = accessoryForms;
    }

    public int getConditionType() {
        return conditionType;
    }

    public void setConditionType(int conditionType) {
        this.conditionType = conditionType;
    }

    public int getConditionStatus() {
        return conditionStatus;
    }

    public void setConditionStatus(int conditionStatus) {
        this.conditionStatus = conditionStatus;
    }
}
