/*
 * Tests the city picker: how it offers a located city, lists cities under letter headers, filters
 * by typed text and jumps by side-bar letter, and what it posts when a city is chosen. Choices are
 * observed through EventBus. open() registers the test before starting the screen, onEvent
 * collects every CityBean posted under the choose_city event type into chosen, and clear()
 * unregisters after each test. The location comes in through the amap.city and amap.adCode system
 * properties. These must be set before open() and are cleared after each test so they don't carry
 * into the next. name and header lay the list out again after scrolling, so that the row at a
 * position has a bound view holder to read.
 */
package com.quararix.mk.manage.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quararix.mk.manage.AppTestCase;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.module.choosecity.CityBean;
import com.quararix.mk.manage.module.choosecity.PinyinComparator;
import com.quararix.mk.manage.module.choosecity.SideBar;
import com.quararix.mk.manage.module.login.ui.ChooseCityActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityTest extends AppTestCase {

    /**
     * Holds every city posted during one test, in the order posted; its size tells whether a
     * choice was made at all.
     */
    private final List<CityBean> chosen = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusItem item) {
        // Only the choose_city event type counts; any other EventBus traffic is ignored.
        if ("com.quararix.mk.managechoose_city".equals(item.getEventType())) {
            chosen.add((CityBean) item.getEventObj());
        }
    }

    @After
    public void clear() {
        // Pairs with the register call in open(), so a subscriber from one test is not left
        // registered into the next.
        EventBus.getDefault().unregister(this);
        System.clearProperty("amap.city");
        System.clearProperty("amap.adCode");
    }

    private ChooseCityActivity open() {
        // The test registers before the screen starts, so no post made by the screen can be
        // missed.
        EventBus.getDefault().register(this);
        ChooseCityActivity screen = start(ChooseCityActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerview_city);
        // The list fills asynchronously, so the test waits for at least one row before any test
        // reads it.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return screen;
    }

    /** The located district finds its city, shown above the list; a tap on it chooses it. */
    @Test
    public void locatedCityIsOfferedAndChosen() {
        System.setProperty("amap.city", "杭州市");
        // District code 330106 is given with its city name. The chosen bean is then expected to
        // carry the city's open id c330100, not the district's code.
        System.setProperty("amap.adCode", "330106");
        ChooseCityActivity screen = open();
        TextView located = screen.findViewById(R.id.tv_location_city);
        assertEquals(View.VISIBLE, located.getVisibility());
        assertEquals("杭州市", located.getText().toString());
        click(screen, R.id.tv_location_city);
        // Exactly one city is posted for the tap, and the screen finishes after posting.
        assertEquals(1, chosen.size());
        assertEquals("c330100", chosen.get(0).getCityOpenId());
        assertTrue(screen.isFinishing());
    }

    /** Without a location nothing is offered above the list, and a row is chosen instead. */
    @Test
    public void withoutLocationARowIsChosen() {
        ChooseCityActivity screen = open();
        assertEquals(View.GONE, screen.findViewById(R.id.tv_location_city).getVisibility());
        // Tapping the hidden located-city view posts nothing.
        click(screen, R.id.tv_location_city);
        assertEquals(0, chosen.size());
        RecyclerView list = screen.findViewById(R.id.recyclerview_city);
        // The row is chosen through its name view, the view that takes the tap.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_cityname).performClick();
        idle();
        assertEquals(1, chosen.size());
        assertEquals(name(list, 1), chosen.get(0).getCityName());
        assertTrue(screen.isFinishing());
    }

    /** A letter header heads the first row of each letter only, in the full list and a filtered one. */
    @Test
    public void lettersHeadTheFirstCityOfEachGroup() {
        ChooseCityActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerview_city);
        assertEquals("北京市", name(list, 0));
        // The first two rows start the B and C groups. Row 2 has no header because it shares row
        // 1's letter, C.
        assertEquals("B", header(list, 0));
        assertEquals("C", header(list, 1));
        assertNull(header(list, 2));

        // Filtering rebuilds the headers from the filtered rows, so the first row of each letter
        // in the smaller list gets one.
        type(screen, R.id.et_querycity, "南");
        // 济南市 (J), then 南昌市, 南京市, 南宁市 (N)
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("济南市", name(list, 0));
        assertEquals("J", header(list, 0));
        assertEquals("N", header(list, 1));
        assertNull(header(list, 2));
        assertNull(header(list, 3));
    }

    /** The search keeps cities whose name holds the text or whose pinyin starts with it. */
    @Test
    public void searchFiltersByNameOrPinyin() {
        ChooseCityActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerview_city);
        int all = list.getAdapter().getItemCount();
        type(screen, R.id.et_querycity, "州");
        // Seven city names contain 州.
        assertEquals(7, list.getAdapter().getItemCount());
        type(screen, R.id.et_querycity, "ha");
        // ha matches by pinyin prefix, which gives three rows, led by 哈尔滨市.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("哈尔滨市", name(list, 0));
        type(screen, R.id.et_querycity, "zhou");
        // zhou matches nothing, even though names contain 州, because the pinyin must start with
        // the text, not just contain it.
        assertEquals(0, list.getAdapter().getItemCount());
        type(screen, R.id.et_querycity, "");
        // Clearing the text brings back the full count taken before filtering.
        assertEquals(all, list.getAdapter().getItemCount());
    }

    /** Cities of one letter, "@" and "#" too, sort as equal. */
    @Test
    public void citiesOfOneLetterCompareEqual() {
        for (String letter : new String[]{"@", "#", "B"}) {
            CityBean city = new CityBean();
            city.setCityLetter(letter);
            // Each bean is compared with itself, with the letter as the failure message. This
            // shows that the special @ and # values compare as equal, as B does.
            assertEquals(letter, 0, new PinyinComparator().compare(city, city));
        }
    }

    /** Touching a letter on the side bar shows it and scrolls its first city to the top; cancel chooses nothing. */
    @Test
    public void sideBarJumpsToALetter() {
        ChooseCityActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerview_city);
        SideBar bar = screen.findViewById(R.id.sidrbar);
        TextView overlay = screen.findViewById(R.id.tv_dialog);
        // Slot 7 of the side bar is H, counting from A at 0. Slot 4 is E.
        touch(bar, MotionEvent.ACTION_DOWN, 7); // H
        assertEquals("H", overlay.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // The first visible row carries the H header, so the jump landed on the first city of that
        // group.
        assertEquals("H", header(list, first));
        touch(bar, MotionEvent.ACTION_MOVE, 4); // E: no city, the list stays
        // Touching E leaves the first visible position where the H touch put it.
        assertEquals(first, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        touch(bar, MotionEvent.ACTION_UP, 4);
        // Lifting the finger hides the letter overlay.
        assertEquals(View.GONE, overlay.getVisibility());

        click(screen, R.id.tv_cancel);
        assertTrue(screen.isFinishing());
        // Cancel finishes the screen without posting a city.
        assertEquals(0, chosen.size());
    }

    private void touch(SideBar bar, int action, int letter) {
        // Aims at the vertical middle of one of 27 equal slots. For example, letter 7 on a 540-px
        // bar gives (7 + 0.5) * 540 / 27 = 150.
        float y = (letter + 0.5f) * bar.getHeight() / 27f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bar.getWidth() / 2f, y, 0));
        // idle runs the scroll the touch posted before the list is laid out again.
        idle();
        RecyclerView list = ((View) bar.getParent()).findViewById(R.id.recyclerview_city);
        // The list is measured and laid out at its current size, so a scroll made by the touch is
        // applied before positions are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static String name(RecyclerView list, int position) {
        // A scroll alone only requests layout; the measure and layout that follow bind the row, so
        // that a view holder exists for the position.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_cityname)).getText().toString();
    }

    /** The row's letter header, or null when it shows none. */
    private static String header(RecyclerView list, int position) {
        // name is called for its scroll and layout; the returned name is not needed.
        name(list, position);
        TextView title = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title);
        // A header that is invisible or gone counts as none.
        return title.getVisibility() == View.VISIBLE ? title.getText().toString() : null;
    }
}
