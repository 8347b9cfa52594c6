/*
 * Callback asking the screen to reload its data from scratch.
 */
package com.quararix.mk.manage.module.base.listener;

public interface OnRefreshListener {
    //刷新数据
    void onRefreshData();

}
