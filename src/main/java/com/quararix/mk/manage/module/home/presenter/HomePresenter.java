/*
 * Declares a presenter for IHomeView that adds nothing to BasePresenter's behaviour.
 */
package com.quararix.mk.manage.module.home.presenter;

import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.home.view.IHomeView;

public class HomePresenter extends BasePresenter<IHomeView> {
}
