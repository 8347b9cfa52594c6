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
        boolean isLoadMore = lastInScreen != 0 && lastInScreen >= totalItemCount;
        //load more
        if (isLoadMore) {
            // Incremented before the callback and never reset here; each trigger asks for the next
            // page.
            current_page++;
            onLoadMore(current_page);
        }

    }


    public abstract void onLoadMore(int last_page);
}
