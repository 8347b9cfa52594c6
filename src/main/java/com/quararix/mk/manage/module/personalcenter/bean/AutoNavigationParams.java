/*
 * Mutable holder of two integer auto-navigation flags, one for setting out and one for starting
 * service; the constructor fills both together and the setters change them one at a time.
 */
package com.quararix.mk.manage.module.personalcenter.bean;

public class AutoNavigationParams {
    /**
     * driver_set_out_auto_navigation : driver_set_out_auto_navigation为司机是否在出车后自动打开导航（百度）1 自动打开 0 不需要 用空字符串标识没有设置，需要弹框询问
     * start_service_auto_navigation : start_service_auto_navigation为订单是否在开始服务后自动打开导航（百度）1 自动打开 0 不需要 用空字符串标识没有设置，需要弹框询问
     */

    private int setOutAutoNavigation;
    private int startServiceAutoNavigation;

    /**
     * Nothing is checked, so values other than 0 and 1 are stored as given.
     */
    public AutoNavigationParams(int setOutAutoNavigation, int startServiceAutoNavigation) {
        this.setOutAutoNavigation = setOutAutoNavigation;
        this.startServiceAutoNavigation = startServiceAutoNavigation;
    }

    public int getSetOutAutoNavigation() {
        return setOutAutoNavigation;
    }

    public void setSetOutAutoNavigation(int driver_set_out_auto_navigation) {
        this.setOutAutoNavigation = driver_set_out_auto_navigation;
    }

    public int getStartServiceAutoNavigation() {
        return startServiceAutoNavigation;
    }

    public void setStartServiceAutoNavigation(int start_service_auto_navigation) {
        this.startServiceAutoNavigation = start_service_auto_navigation;
    }
}
