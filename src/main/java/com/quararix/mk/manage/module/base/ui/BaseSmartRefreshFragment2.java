/*
 * List-based variant of the refresh base that shows loading and no-data states as rows inside the
 * RecyclerView instead of an overlay. The marker strings item_loading and item_nodata are put into
 * mItems, and every change calls mAdapter.notifyDataSetChanged(). mAdapter is used without a null
 * check, so the subclass must set it before any of these methods run.
 */
package com.quararix.mk.manage.module.base.ui;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 带SmartRefreshLayout的页面 (列表内显示加载中/无数据)
 * */
public abstract class BaseSmartRefreshFragment2<P extends BasePresenter> extends BaseFragment<P>
        implements OnRefreshLoadMoreListener, OnLoadMoreListener {

    @BindView(R.id.common_layout_smartrefreshlayout)
    public SmartRefreshLayout mRefreshLayout;    // 刷新
    @BindView(R.id.common_recycler_view)
    public RecyclerView mRecyclerView;
    public MultiTypeAdapter mAdapter;
    public ArrayList<Object> mItems = new ArrayList<>();

    @Override
    public void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    public void showLoading() {
        if (mItems == null) {
            return;
        }
        // This guard stops duplicates, since a second call would otherwise add another loading row
        // at index 0.
        if (mItems.contains("item_loading")) {
            return;
        }
        mItems.add(0,"item_loading");
        mAdapter.notifyDataSetChanged();
    }


    public void hideLoading(){
        if (mItems == null) {
            return;
        }
        if (!mItems.contains("item_loading")) {
            return;
        }
        mItems.remove("item_loading");
        mAdapter.notifyDataSetChanged();
    }


    public void showNodata() {
        if (mItems == null) {
            return;
        }
        // Clears all items first, so the no-data row becomes the only entry, and then turns off
        // load-more because there is nothing to page; hideNodata does not turn it back on.
        mItems.clear();
        mItems.add(0, "item_nodata");
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.setEnableLoadMore(false);
    }

    public void hideNodata() {
        if (mItems == null) {
            return;
        }
        if (!mItems.contains("item_nodata")) {
            return;
        }
        mItems.remove("item_nodata");
        mAdapter.notifyDataSetChanged();
    }
}
