/*
 * Base presenter that holds a weak-typed view reference between attachView and detachView. Its
 * TAG, the simple class name, is handed to MKClient when the view detaches.
 */
package com.quararix.mk.manage.module.base.presenter;

import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.module.base.view.IBaseView;

/**
 * Presenter基类；TAG作为请求tag，detachView时取消该Presenter发出的请求
 */
public class BasePresenter<V extends IBaseView> implements Presenter<V> {

    protected String TAG = getClass().getSimpleName();

    /**
     * Null while detached. Asynchronous results should check isViewAttached before using it.
     */
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // The view is cleared before the request cancellation, so a callback arriving during
        // cancellation already finds no view.
        mView = null;
        MKClient.cancelRequest(TAG);
    }

    @Override
    public boolean isViewAttached() {
        return mView != null;
    }
}
