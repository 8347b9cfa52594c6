/*
 * Checks that the load-more listener asks for each page exactly once. A stub layout manager always
 * reports the last five of items as visible. The test scrolls twice, raises items as if a page had
 * arrived, and scrolls twice more, expecting pages 2 and 3 in that order. onScrolled is given a
 * null RecyclerView, so the listener must not dereference it on this path.
 */
package com.quararix.mk.manage.module.base.listener;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewOnScrollListenerTest {

    /**
     * Kept as a mutable field, not a local, so the anonymous manager reads its current value each
     * time it is called.
     */
    private int items = 20;

    /** Scroll events at the list end ask for the next page once, until that page has come in. */
    @Test
    public void eachPageIsAskedForOnce() {
        LinearLayoutManager manager = new LinearLayoutManager(RuntimeEnvironment.getApplication()) {
            @Override
            public int findFirstVisibleItemPosition() {
                // With items = 20 the first visible item is 15; five children then reach position
                // 19, the last one, so the list counts as scrolled to the end.
                return items - 5;
            }

            @Override
            public int getChildCount() {
                return 5;
            }

            @Override
            public int getItemCount() {
                return items;
            }
        };
        List<Integer> pages = new ArrayList<>();
        RecyclerViewOnScrollListener listener = new RecyclerViewOnScrollListener(manager) {
            @Override
            public void onLoadMore(int page) {
                pages.add(page);
            }
        };
        // The first scroll asks for page 2. The second is expected to ask for nothing, because the
        // item count has not grown since that request.
        listener.onScrolled(null, 0, 10);
        listener.onScrolled(null, 0, 10);
        // Simulates page 2 arriving. The next scroll at the end asks for page 3, and the repeat
        // scroll again asks for nothing.
        items = 40;
        listener.onScrolled(null, 0, 10);
        listener.onScrolled(null, 0, 10);
        assertEquals(List.of(2, 3), pages);
    }
}
