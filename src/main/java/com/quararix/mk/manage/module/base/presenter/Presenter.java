package com.quararix.mk.manage.module.base.presenter;

import com.quararix.mk.manage.module.base.view.IBaseView;

/**
 * Contract for presenters that attach to and detach from one view.
 */
public interface Presenter<V extends IBaseView> {
    /**
     * attach view
     *
     * @param view incoming view
     */
    void attachView(V view);

    /**
     * detach view
     */
    void detachView();

    /**
     * judge is attached view
     *
     * @return true is attached, false is no attached
     */
    boolean isViewAttached();
}
