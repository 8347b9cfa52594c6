package com.quararix.mk.manage.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.quararix.mk.manage.AppTestCase;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.module.home.ui.YGHomeActivity;
import com.quararix.mk.manage.module.home.ui.ZCRHomeActivity;
import com.quararix.mk.manage.module.launch.ui.LaunchActivity;
import com.quararix.mk.manage.module.personalcenter.ui.PersonalInfomationActivity;
import com.quararix.mk.manage.module.personalcenter.ui.SettingActivity;
import com.quararix.mk.manage.module.validatecar.ui.AddDrivingLicenseActivity;
import com.quararix.mk.manage.module.validatecar.ui.ValidateCarActivity;
import com.quararix.mk.manage.module.wallet.ui.WalletActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class HomeTest extends AppTestCase {

    /** Lets the panel's 300 ms animations run to their end. */
    private void animate() {
        // Advances the looper clock by 400 ms, past the 300 ms animations, so their end state can
        // be asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /**
     * Returns onKeyDown's result, where true means the screen consumed the back key.
     */
    private static boolean back(Activity screen) {
        return screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the panel item at this position. */
    private void tapItem(Activity home, int position) {
        RecyclerView list = home.findViewById(R.id.rv_personallist);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // panel must be open before calling this.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void renterHomeShowsLocationAndOpensEachPanelItem() {
        signIn("13800000001");
        ZCRHomeActivity home = start(ZCRHomeActivity.class);
        AMap map = ((TextureMapView) home.findViewById(R.id.view_mapview)).getMap();
        assertTrue(map.isMyLocationEnabled());
        // The location interval is 2000 ms.
        assertEquals(2000, map.getMyLocationStyle().getInterval());
        // Hidden for a user who signed in directly as a renter; the staff test below expects it
        // visible.
        assertEquals(View.GONE, visibility(home, R.id.tv_changeuser));

        // The panel slides down over the dimmed map, and the background tap and back take it away.
        click(home, R.id.ic_mine);
        animate();
        assertEquals(View.VISIBLE, visibility(home, R.id.ll_personalcenter));
        // An alpha of 0.7 means the background is dimmed, and a translationY of 0 means the panel
        // has fully slid into place.
        assertEquals(0.7f, home.findViewById(R.id.ll_personalcenterbg).getAlpha(), 0.01f);
        assertEquals(0f, home.findViewById(R.id.ll_personalcenter).getTranslationY(), 0.01f);
        click(home, R.id.ll_personalcenterbg);
        animate();
        assertEquals(View.GONE, visibility(home, R.id.ll_personalcenter));
        assertEquals(View.GONE, visibility(home, R.id.ll_personalcenterbg));
        click(home, R.id.ic_mine);
        animate();
        // With the panel open, back is consumed to close it instead of leaving the screen.
        assertTrue(back(home));
        animate();
        assertEquals(View.GONE, visibility(home, R.id.ll_personalcenter));
        assertFalse(home.isFinishing());

        // The panel is reopened so its four rows are laid out before their titles are read.
        RecyclerView list = home.findViewById(R.id.rv_personallist);
        String[] titles = {"个人资料", "我的钱包", "客服电话", "设置"};
        click(home, R.id.ic_mine);
        animate();
        for (int i = 0; i < titles.length; i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], ((TextView) item.findViewById(R.id.tv_personalcenter_itemtitle)).getText().toString());
        }
        tapItem(home, 0);
        Activity info = next(home);
        assertEquals(PersonalInfomationActivity.class, info.getClass());
        waitUntil(() -> info.findViewById(R.id.recyclerview).getVisibility() == View.VISIBLE);
        tapItem(home, 1);
        // Only the intent is checked; the wallet screen is not started.
        assertEquals(WalletActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        tapItem(home, 2);
        // The dial intent has no component, so nextScreen would skip it; the raw started-activity
        // queue is read instead.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        tapItem(home, 3);
        assertEquals(SettingActivity.class, next(home).getClass());
        // None of the four items finishes the home screen.
        assertFalse(home.isFinishing());
    }

    @Test
    public void staffReachesBothHomes() {
        signIn("13800000002");
        // With the launch permissions already granted, the launch screen goes on without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LAUNCH_PERMISSIONS);
        Activity staff = waitForNext(start(LaunchActivity.class));
        assertEquals(YGHomeActivity.class, staff.getClass());
        click(staff, R.id.btn_validatecar);
        // These buttons only fire intents; the target screens are not started.
        assertEquals(ValidateCarActivity.class.getName(), nextScreen(staff).getComponent().getClassName());
        assertEquals("添加行驶证", text(staff, R.id.btn_adddrivinglicense));
        click(staff, R.id.btn_adddrivinglicense);
        assertEquals(AddDrivingLicenseActivity.class.getName(), nextScreen(staff).getComponent().getClassName());
        assertFalse(staff.isFinishing());

        click(staff, R.id.ll_gotozcr);
        // Switching to the renter home finishes the staff home before opening the next screen.
        assertTrue(staff.isFinishing());
        Activity renter = next(staff);
        assertEquals(ZCRHomeActivity.class, renter.getClass());
        // Shown on a renter home reached from the staff home; tapping it finishes the renter home
        // and opens the staff home again.
        assertEquals(View.VISIBLE, visibility(renter, R.id.tv_changeuser));
        click(renter, R.id.tv_changeuser);
        assertTrue(renter.isFinishing());
        assertEquals(YGHomeActivity.class, next(renter).getClass());
    }

    @Test
    public void backTwiceExitsBothHomes() {
        signIn("13800000002");
        // Stores user_type 2 in MMKV before either home is started.
        MMKVManager.get().encode("user_type", 2);
        for (Class<? extends Activity> screen : new Class[]{ZCRHomeActivity.class, YGHomeActivity.class}) {
            Activity home = start(screen);
            // The first back press is consumed, shows the exit hint toast and keeps the screen
            // open; the second finishes it.
            assertTrue(back(home));
            assertEquals("再按一次退出程序", toast());
            assertFalse(home.isFinishing());
            assertTrue(back(home));
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void signOutAndPasswordChangeCloseRenterHome() {
        signIn("13800000001");
        // A new home is started for each event because the previous one finished.
        for (String event : new String[]{"com.quararix.mk.managesignout", "com.quararix.mk.manageupdatepassword_success"}) {
            Activity home = start(ZCRHomeActivity.class);
            // A token-expired event alone must not close the home; only the event under test
            // should.
            EventBus.getDefault().post(new EventBusItem<>("com.quararix.mk.managetoken_expire"));
            idle();
            assertFalse(home.isFinishing());
            EventBus.getDefault().post(new EventBusItem<>(event));
            idle();
            assertTrue(event, home.isFinishing());
        }
    }
}
