/*
 * Declares what a paged list screen must do: show or hide its refresh spinner and replace its
 * items.
 */
package com.quararix.mk.manage.module.base.view;

import me.drakeet.multitype.Items;

/**
 * 分页加载列表的View
 */
public interface ILoadView extends IBaseView {

    void showRefreshLoading();

    void hideRefreshLoading();

    void refreshItems(Items items);
}
