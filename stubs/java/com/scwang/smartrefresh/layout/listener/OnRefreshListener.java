package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x's listener (not served); the served kernel calls it through
 * com.scwang.smartrefresh.layout.SmartRefreshLayout.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
