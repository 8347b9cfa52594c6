/*
 * Update check result that Gson fills by the JSON keys status, appVersion, softUrl and logUpdate.
 * It implements Serializable so it can travel through an Intent extra or a Bundle.
 */
package com.quararix.mk.manage.common.bean;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class AppUpgradeBean implements Serializable {

    private int status; //1.未更新 2.可选更新 3.强制更新
    private String appVersion;
    private String softUrl;
    private String logUpdate;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getSoftUrl() {
        return softUrl;
    }

    public void setSoftUrl(String softUrl) {
        this.softUrl = softUrl;
    }

    public String getLogUpdate() {
        return logUpdate;
    }

    public void setLogUpdate(String logUpdate) {
        this.logUpdate = logUpdate;
    }
}
