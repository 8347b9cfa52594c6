/*
 * Base Fragment that inflates the layout and binds views in onCreateView, then runs initView and
 * initData once the view exists. Unlike BaseActivity, it does not register with EventBus. The
 * presenter follows the view lifecycle: it is attached in onCreateView and detached in
 * onDestroyView.
 */
package com.quararix.mk.manage.module.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.view.IBaseView;

/**
 * Fragment基类：加载布局、绑定控件、关联Presenter，然后依次initView、initData
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    protected String TAG = getClass().getSimpleName();

    protected P mPresenter;

    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    /**
     * Called again each time the view is recreated. Returning null skips attach and detach.
     */
    protected abstract P getPresenter();

    public abstract void initView();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, root);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the bound view, so the bound fields and the
        // presenter are ready.
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // Detaching here, not in onDestroy, stops requests when the view goes away, for
            // example on the back stack, even though the Fragment itself lives on.
            mPresenter.detachView();
        }
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
