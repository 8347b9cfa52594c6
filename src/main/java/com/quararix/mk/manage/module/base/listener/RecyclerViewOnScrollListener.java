package com.quararix.mk.manage.module.base.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager mLinearLayoutManager;
    //最后加载的页码
    private int current_page = 1;
    //当前屏幕最后item position
    private int lastInScreen;
    private int totalItemCount;
    //上次请求下一页时的item数
    private int requestedItemCount;

    /**
     * Must be the layout manager attached to the observed RecyclerView.
     */
    public RecyclerViewOnScrollListener(LinearLayoutManager linearLayoutManager) {
        mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: first visible 20 plus 6 children gives 26, which is at least 26 items, so it
        // loads.
        lastInScreen = mLinearLayoutManager.findFirstVisibleItemPosition() + mLinearLayoutManager.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        boolean isLoadMore = lastInScreen != 0 && lastInScreen >= totalItemCount && totalItemCount > requestedItemCount;
        //load more
        if (isLoadMore) {
            // Incremented before the callback and never reset here; the next page is asked for only
            // once the list has grown past the item count of the last request.
            requestedItemCount = totalItemCount;
            current_page++;
            onLoadMore(current_page);
        }

    }


    public abstract void onLoadMore(int page);
}
