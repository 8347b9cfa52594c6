/*
 * Bundles a duty status code and a duty point string, both given at construction and replaceable
 * through setters, with no validation of either.
 */
package com.quararix.mk.manage.module.home.bean;

public class WorkStatusParams {

    private int dutyStatus;
    private String dutyPoint;

    public WorkStatusParams(int dutyStatus, String dutyPoint) {
        this.dutyStatus = dutyStatus;
        this.dutyPoint = dutyPoint;
    }

    public int getDutyStatus() {
        return dutyStatus;
    }

    public void setDutyStatus(int dutyStatus) {
        this.dutyStatus = dutyStatus;
    }

    public String getDutyPoint() {
        return dutyPoint;
    }

    public void setDutyPoint(String dutyPoint) {
        this.dutyPoint = dutyPoint;
    }
}
