/*
 * Base Activity that sets up each screen in a fixed order: layout, view binding, presenter attach,
 * EventBus registration, then initView and initData. onDestroy undoes these steps. Subclasses
 * provide the layout id and presenter, and can override onEventMainThread to receive EventBusItem
 * posts on the main thread.
 */
package com.quararix.mk.manage.module.base.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.view.IBaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类：设置布局、绑定控件、关联Presenter、注册EventBus，然后依次initView、initData
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    protected String TAG = getClass().getSimpleName();

    protected P mPresenter;

    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    /**
     * May return null for screens without a presenter. Attach and detach are then skipped.
     */
    protected abstract P getPresenter();

    protected abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, because binding looks up views in
        // the inflated layout.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            // The presenter is attached before initView and initData, so both can already call it.
            mPresenter.attachView(this);
        }
        // The check keeps a second register call from throwing when a subclass has already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem item) {
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detaching first clears the presenter's view and passes its TAG to
            // MKClient.cancelRequest before the Activity is torn down.
            mPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mUnbinder.unbind();
    }
}
