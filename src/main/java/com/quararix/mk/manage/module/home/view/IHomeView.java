/*
 * Home-screen view contract; it adds no methods beyond IBaseView.
 */
package com.quararix.mk.manage.module.home.view;

import com.quararix.mk.manage.module.base.view.IBaseView;

public interface IHomeView extends IBaseView {
}
