/*
 * Request parameter holding one int choice of default navigation app, set at construction and
 * changeable through the setter; the allowed values are given in the field comment.
 */
package com.quararix.mk.manage.module.personalcenter.bean;

/**
 * 设置首选导航 参数
 */
public class SetNavigationParamsBean {
    public SetNavigationParamsBean(int navigation) {
        this.navigation = navigation;
    }

    /**
     * navigation : 是否设置默认导航 0不设置每次弹框 1高德地图    2 百度地图     3 腾讯地图
     */

    private int navigation;

    public int getNavigation() {
        return navigation;
    }

    public void setNavigation(int navigation) {
        this.navigation = navigation;
    }
}
