/*
 * Scroll listener that calls onLoadMore whenever a LinearLayoutManager's last visible position
 * reaches the item count.
 */
package com.quararix.mk.manage.module.base.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

//RecyclerView滑动到底部时处理加载更多
public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {

    private int lastInScreen;
    private LinearLayoutManager mLinearLayoutManager;
    private int totalItemCount;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Other layout managers are ignored, so onLoadMore never fires for them.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            lastInScreen = mLinearLayoutManager.findFirstVisibleItemPosition() + mLinearLayoutManager.getChildCount();
            totalItemCount = mLinearLayoutManager.getItemCount();
            // For example, first visible 15 plus 5 children gives 20, which is at least 20 items,
            // so it triggers. A result of zero is excluded.
            boolean isLoadMore = lastInScreen != 0 && lastInScreen >= totalItemCount;
            //loading more
            if (isLoadMore){
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();
}
