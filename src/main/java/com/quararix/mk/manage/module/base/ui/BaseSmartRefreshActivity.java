/*
 * Base activity that registers the subclass for SmartRefreshLayout's refresh and load-more
 * callbacks. It also drives an overlay whose single ImageView shows a loading, no-data or
 * network-error image loaded with Glide. The three show methods and the hide method all act on the
 * same two bound views, so the last call decides what the overlay shows.
 */
package com.quararix.mk.manage.module.base.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 带SmartRefreshLayout的Activity
 * */

public abstract class BaseSmartRefreshActivity<P extends BasePresenter> extends BaseToolbarStatusbarActivity<P>
        implements OnRefreshLoadMoreListener,OnLoadMoreListener{

    @BindView(R.id.common_layout_smartrefreshlayout)
    public SmartRefreshLayout mRefreshLayout;    // 刷新

    @BindView(R.id.common_loading_layout)
    LinearLayout mLoadingLayout;     // 加载布局

    @BindView(R.id.common_loading_icon)
    ImageView mLoadingIconIv;    // 加载进度条icon

    /**
     * mRefreshLayout is used here without a null check, so the views must be bound before this
     * runs.
     */
    @Override
    protected void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * 显示请稍后
     */
    public void showLoadingLayout() {
        // The null check covers calls made after unbind, which nulls all three bound fields
        // together.
        if (mLoadingIconIv != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_loading).into(mLoadingIconIv);
        }
    }

    /**
     * 无数据
     */
    public void showNoDataLayout() {
        if (mLoadingIconIv != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_nodata).into(mLoadingIconIv);
        }
    }

    /**
     * 显示网络连接失败
     */
    public void showNetworkErrorLayout() {
        if (mLoadingIconIv != null) {
            Glide.with(this).load(R.drawable.bg_network_error).into(mLoadingIconIv);
        }
    }

    /**
     * 隐藏
     */
    public void hideLoadingLayout() {
        // Hides the overlay without clearing its image, and does nothing once the views are
        // unbound.
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }
}
