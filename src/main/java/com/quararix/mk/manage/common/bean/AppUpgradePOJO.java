/*
 * Response wrapper adding an AppUpgradeBean payload, held in data, on top of the BasePOJO base
 * type.
 */
package com.quararix.mk.manage.common.bean;

public class AppUpgradePOJO extends BasePOJO {

    private AppUpgradeBean data;

    public AppUpgradeBean getData() {
        return data;
    }

    public void setData(AppUpgradeBean data) {
        this.data = data;
    }
}
