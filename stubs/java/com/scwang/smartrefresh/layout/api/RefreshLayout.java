package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout, which is not served: the 1.x name over the
 * served kernel's interface, whose members (finishRefresh, finishLoadMore, …) it keeps.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
