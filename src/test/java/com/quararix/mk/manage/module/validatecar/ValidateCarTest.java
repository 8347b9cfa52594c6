/*
 * Exercises the staff car-check screen, a view pager of four tabbed car lists, and the detail
 * screen where one car's accessories are checked and submitted, against a stub server whose
 * records the test reads back. openLists signs in as staff and waits until no tab shows its
 * loading row. page, recycler and layout find a tab's views by pager child index, and tab finds
 * its fragment by the pager's tag. rows reads a tab's adapter items, and pull is also used by the
 * driving-licence test.
 */
package com.quararix.mk.manage.module.validatecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quararix.mk.manage.AppTestCase;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.module.home.ui.YGHomeActivity;
import com.quararix.mk.manage.module.home.ui.ZCRHomeActivity;
import com.quararix.mk.manage.module.validatecar.bean.CarBean;
import com.quararix.mk.manage.module.validatecar.ui.CarListFragment;
import com.quararix.mk.manage.module.validatecar.ui.ValidateCarActivity;
import com.quararix.mk.manage.module.validatecar.ui.ValidateCarDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import me.drakeet.multitype.MultiTypeAdapter;

/** The car-check lists and the check of one car, as a staff user works them. */
public class ValidateCarTest extends AppTestCase {

    /**
     * The tab screen opened before each test; a test may replace it with a freshly started one.
     */
    private ValidateCarActivity lists;

    @Before
    public void openLists() {
        signIn("13800000002");
        YGHomeActivity home = start(YGHomeActivity.class);
        click(home, R.id.btn_validatecar);
        lists = (ValidateCarActivity) next(home);
        // The string item "item_loading" is a tab's loading row; all four tabs must be past it.
        waitUntil(() -> IntStream.range(0, 4).noneMatch(tab -> rows(tab).contains("item_loading")));
    }

    @Test
    public void eachTabListsItsCarsSearchesAndRefreshes() {
        // The first tab's first car shows its VIN with a prefix, plus its status.
        assertEquals("VIN：LSVAU2180N2000001", text(page(0), R.id.tv_vin));
        assertEquals("待验车", text(page(0), R.id.tv_status));
        assertEquals(10, rows(0).size());
        // Tabs 1 to 3 hold two, two and one seeded cars.
        assertEquals(Arrays.asList("LSVAU2180N2000013", "LSVAU2180N2000014"), rows(1));
        assertEquals(Arrays.asList("LSVAU2180N2000015", "LSVAU2180N2000016"), rows(2));
        assertEquals(Arrays.asList("LSVAU2180N2000017"), rows(3));
        assertEquals("退库缺附件", ((TabLayout) lists.findViewById(R.id.tablayout)).getTabAt(3).getText());

        // Search by part of the VIN on the tab shown; the other tabs keep their lists.
        ((TabLayout) lists.findViewById(R.id.tablayout)).getTabAt(2).select();
        type(lists, R.id.et_search, "0016");
        click(lists, R.id.iv_search);
        waitUntil(() -> rows(2).size() == 1);
        assertEquals(Arrays.asList("LSVAU2180N2000016"), rows(2));
        // Tab 1 keeps its two cars while only tab 2 is searched.
        assertEquals(2, rows(1).size());

        // Nothing found: the empty-state row, and no loading more.
        type(lists, R.id.et_search, "NOSUCHVIN");
        click(lists, R.id.iv_search);
        waitUntil(() -> rows(2).contains("item_nodata"));
        // Counts every request the server has seen; loading more on an empty result must add none.
        long asked = server.log().size();
        pull(layout(2), false);
        assertEquals(asked, server.log().size());

        // Pulling down reloads the tab.
        type(lists, R.id.et_search, "");
        // With the search cleared, pulling down reloads tab 2's two cars.
        pull(layout(2), true);
        waitUntil(() -> rows(2).size() == 2);
    }

    @Test
    public void loadingMoreStopsAtTheLastPage() {
        pull(layout(0), false);
        // Tab 0 has twelve cars: ten on page one and two on page two.
        waitUntil(() -> rows(0).size() == 12);
        assertEquals("LSVAU2180N2000012", rows(0).get(11));
        pull(layout(0), false);
        // Page three is asked for once and adds nothing; two more pulls ask neither for it again
        // nor for page four.
        waitUntil(() -> requests("pageNum=3") == 1);
        waitForReplies();
        pull(layout(0), false);
        pull(layout(0), false);
        assertEquals(1, requests("pageNum=3"));
        assertEquals(0, requests("pageNum=4"));
        assertEquals(12, rows(0).size());
        // A refresh starts over from the first page and can load more again.
        pull(layout(0), true);
        // A refresh drops back to ten rows, and loading more works again to reach twelve.
        waitUntil(() -> rows(0).size() == 10);
        pull(layout(0), false);
        waitUntil(() -> rows(0).size() == 12);
    }

    @Test
    public void aReplyOvertakenByALaterRequestAddsNoRows() throws InterruptedException {
        CarListFragment tab = tab(0);
        // Pulled down while more was loading (its answer in, not yet handled): the first page only.
        tab.onLoadMore(layout(0));
        // Waits until the HTTP client has no call running, so the load-more reply is in; the main
        // looper is not idled, so the reply is not yet handled.
        while (MKClient.getHttpClient().dispatcher().runningCallsCount() > 0) {
            Thread.sleep(10);
        }
        tab.onRefresh(layout(0));
        waitForReplies();
        // Only the refresh's first page is kept, starting from the first car.
        assertEquals(10, rows(0).size());
        assertEquals("LSVAU2180N2000001", rows(0).get(0));
        // Pulled up twice before the first answer: the next page once.
        tab.onLoadMore(layout(0));
        // A second load-more sent before any reply does not ask for page three; twelve rows means
        // page two was added once.
        tab.onLoadMore(layout(0));
        waitForReplies();
        assertEquals(12, rows(0).size());
    }

    @Test
    public void aFailedFirstLoadEndsTheLoadingRow() {
        // With the tokens cleared the first load fails, yet the loading row must still be removed.
        server.tokens.clear();
        lists = start(ValidateCarActivity.class);
        waitForReplies();
        assertFalse(rows(0).contains("item_loading"));
    }

    @Test
    public void aTabWhoseViewIsRebuiltStillReloadsAfterACheck() {
        FragmentManager manager = lists.getSupportFragmentManager();
        // Detaching and reattaching rebuilds the fragment's view; its reload after a check must
        // still reach the server.
        manager.beginTransaction().detach(tab(1)).commitNow();
        manager.beginTransaction().attach(tab(1)).commitNow();
        waitForReplies();
        // Counts requests for tab 1's list; the submit must add exactly one.
        long asked = requests("inBoundLessAccessory/list");
        // Submitting tab 0's first car unchanged is enough to trigger the reload.
        click(open(0, 0), R.id.btn_submit);
        waitUntil(() -> requests("inBoundLessAccessory/list") == asked + 1);
    }

    @Test
    public void checkingACarWithAMissingAccessoryMovesItToTheTabOfMissingAccessories() {
        ValidateCarDetailActivity detail = open(0, 0);
        assertEquals("车型：丰田卡罗拉 1.2T", text(detail, R.id.tv_cartype));
        assertEquals("VIN：LSVAU2180N2000001", text(detail, R.id.tv_vin));
        assertEquals("发动机：DMB000001", text(detail, R.id.tv_engine));
        assertEquals("生产日期：2022-02-01", text(detail, R.id.tv_time));
        assertEquals("待验车     黑色     租赁", text(detail, R.id.tv_status));
        RecyclerView accessories = detail.findViewById(R.id.recyclerview);
        assertEquals("备胎", text(accessories.getChildAt(0), R.id.tv_name));
        // The label of the "no" choice differs per accessory, as the first and third rows show.
        assertEquals("无", text(accessories.getChildAt(0), R.id.radio_no));
        assertEquals("损坏", text(accessories.getChildAt(2), R.id.radio_no));

        // The first accessory is marked missing, the condition broken, and a note is typed.
        accessories.getChildAt(0).findViewById(R.id.radio_no).performClick();
        click(detail, R.id.radio_break);
        type(detail, R.id.et_content, "备胎缺失");
        click(detail, R.id.btn_submit);
        waitUntil(detail::isFinishing);
        assertEquals("提交成功", toast());

        // Every tab reloads: the car has left the first tab and shows in the second.
        waitUntil(() -> rows(1).size() == 3 && !rows(0).contains("LSVAU2180N2000001"));
        // The checked car is listed first in tab 1.
        assertEquals("LSVAU2180N2000001", rows(1).get(0));
        JsonObject car = server.find("cars", "openId", "car01");
        // Only the first accessory, marked missing, stores status 2, and the others store 1. The
        // broken condition stores 2, and the note is saved as otherDesc.
        assertEquals(Arrays.asList(2, 1, 1), statuses(car));
        assertEquals(2, car.getAsJsonObject("condition").get("conditionStatus").getAsInt());
        assertEquals("备胎缺失", car.get("otherDesc").getAsString());
    }

    @Test
    public void eachStatusIsSubmittedToItsOwnCheck() {
        // tab, endpoint, whether an accessory is marked missing, the status it leads to, the tab it
        // then shows in (-1: none)
        Object[][] checks = {
                {1, "lessAccessory/validate", false, 30, -1},
                {2, "backComplete/validate", true, 20, 3},
                {3, "backLessAccessory/validate", false, 25, -1}};
        // Each row is checked in turn. The test waits until the car leaves its tab and, when the
        // last column is not -1, until it shows in that tab.
        for (Object[] check : checks) {
            int tab = (Integer) check[0];
            int to = (Integer) check[4];
            String vin = rows(tab).get(0);
            ValidateCarDetailActivity detail = open(tab, 0);
            RecyclerView accessories = detail.findViewById(R.id.recyclerview);
            for (int i = 0; i < accessories.getChildCount(); i++) {
                // Only the first accessory is set to "no", and only when the row asks for a
                // missing one; every other accessory is set to "has".
                accessories.getChildAt(i).findViewById((Boolean) check[2] && i == 0 ? R.id.radio_no : R.id.radio_has).performClick();
            }
            click(detail, R.id.btn_submit);
            waitUntil(() -> !rows(tab).contains(vin) && (to < 0 || rows(to).contains(vin)));
            assertTrue(detail.isFinishing());
            // Each endpoint belongs to one row, so it is called exactly once.
            assertEquals(1, requests("POST /wms/checkCar/app/" + check[1]));
            // Example: tab 2 with a missing accessory posts to backComplete/validate, sets status
            // 20 and moves the car to tab 3.
            assertEquals(check[3], server.find("cars", "vin", vin).get("status").getAsInt());
        }
        // The car moved into tab 3 is first there, so the last row checks it, and tab 3 ends with
        // only its seeded car.
        assertEquals(Arrays.asList("LSVAU2180N2000017"), rows(3));
    }

    @Test
    public void uncheckedAccessoriesShowAndSubmitAsPresentCheckedOnesKeepTheirResult() {
        ValidateCarDetailActivity detail = open(1, 0);
        RecyclerView accessories = detail.findViewById(R.id.recyclerview);
        // This car's earlier result shows: first accessory "no", second "has", condition "well".
        assertTrue(((RadioButton) accessories.getChildAt(0).findViewById(R.id.radio_no)).isChecked());
        assertTrue(((RadioButton) accessories.getChildAt(1).findViewById(R.id.radio_has)).isChecked());
        assertTrue(((RadioButton) detail.findViewById(R.id.radio_well)).isChecked());
        click(detail, R.id.btn_submit);
        waitUntil(detail::isFinishing);
        assertEquals(Arrays.asList(2, 1, 1), statuses(server.find("cars", "openId", "car13")));
        // Submitting unchanged sends the same results, 2 for the first accessory and 1 for the
        // rest, and leaves the car at status 10.
        assertEquals(10, server.find("cars", "openId", "car13").get("status").getAsInt());

        detail = open(0, 1);
        accessories = detail.findViewById(R.id.recyclerview);
        // All three accessories of tab 0's second car show "has", and they submit as 1 each with
        // status 30.
        for (int i = 0; i < 3; i++) {
            assertTrue(((RadioButton) accessories.getChildAt(i).findViewById(R.id.radio_has)).isChecked());
        }
        click(detail, R.id.btn_submit);
        waitUntil(detail::isFinishing);
        assertEquals(Arrays.asList(1, 1, 1), statuses(server.find("cars", "openId", "car02")));
        assertEquals(30, server.find("cars", "openId", "car02").get("status").getAsInt());
    }

    @Test
    public void switchingToRenterOpensTheRenterHomeAndBackCloses() {
        // The toolbar's right text opens the renter home and finishes the tab screen.
        click(lists, R.id.common_tv_tool_bar_righttv);
        assertEquals(ZCRHomeActivity.class, next(lists).getClass());
        assertTrue(lists.isFinishing());

        ValidateCarDetailActivity detail = open(0, 0);
        click(detail, R.id.common_iv_tool_bar_back);
        assertTrue(detail.isFinishing());
    }

    /** Taps a row of a tab and waits for the car's detail. */
    private ValidateCarDetailActivity open(int tab, int row) {
        ((TabLayout) lists.findViewById(R.id.tablayout)).getTabAt(tab).select();
        idle();
        // The click goes to the item_carlist view inside the row, not to the row itself.
        recycler(tab).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_carlist).performClick();
        idle();
        ValidateCarDetailActivity detail = (ValidateCarDetailActivity) next(lists);
        // Accessory rows being laid out means the car's detail has loaded.
        waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.recyclerview)).getChildCount() > 0);
        return detail;
    }

    private CarListFragment tab(int tab) {
        // The tag is "android:switcher:" + pager id + ":" + position, the format fragment pager
        // adapters give their pages.
        return (CarListFragment) lists.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
    }

    private View page(int tab) {
        // The pager's child index is used as the tab index, so every tab's page must be a laid-out
        // child.
        return ((ViewPager) lists.findViewById(R.id.viewpager)).getChildAt(tab);
    }

    private RecyclerView recycler(int tab) {
        return page(tab).findViewById(R.id.common_recycler_view);
    }

    private SmartRefreshLayout layout(int tab) {
        return page(tab).findViewById(R.id.common_layout_smartrefreshlayout);
    }

    /** The VINs a tab lists, or its loading or empty row. */
    private List<String> rows(int tab) {
        List<String> rows = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) recycler(tab).getAdapter()).getItems()) {
            // Items that are not CarBean are strings such as "item_loading" or "item_nodata".
            rows.add(item instanceof CarBean ? ((CarBean) item).getVin() : (String) item);
        }
        return rows;
    }

    /** Pulls the list down to refresh, or up to load more, and lets the gesture finish. */
    static void pull(SmartRefreshLayout layout, boolean refresh) {
        // autoRefresh and autoLoadMore run the same callbacks a user's pull would.
        if (refresh) {
            layout.autoRefresh();
        } else {
            layout.autoLoadMore();
        }
        // Three seconds of main-looper time let the gesture's animation and any posted work
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static List<Integer> statuses(JsonObject car) {
        List<Integer> statuses = new ArrayList<>();
        // One status per accessory, in stored order.
        for (Object accessory : (JsonArray) car.get("accessories")) {
            statuses.add(((JsonObject) accessory).get("accessoryStatus").getAsInt());
        }
        return statuses;
    }
}
