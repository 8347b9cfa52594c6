/*
 * Checks the settings screen. Its rows open the password-change and about screens, and a
 * password-change success event closes it. Signing out either succeeds, clearing the stored token
 * and opening login, or fails when the server no longer holds the token. row and title read
 * already laid-out rows by adapter position.
 */
package com.quararix.mk.manage.module.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quararix.mk.manage.AppTestCase;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.http.EnvironmentConfig;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.module.base.ui.CommonWebViewActivity;
import com.quararix.mk.manage.module.home.ui.ZCRHomeActivity;
import com.quararix.mk.manage.module.login.ui.ForgetPasswordActivity;
import com.quararix.mk.manage.module.login.ui.LoginActivity;
import com.quararix.mk.manage.module.personalcenter.ui.PersonalInfomationActivity;
import com.quararix.mk.manage.module.personalcenter.ui.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SettingTest extends AppTestCase {

    private static View row(Activity settings, int position) {
        RecyclerView list = settings.findViewById(R.id.recyclerview);
        // Only laid-out positions have a holder; the tests read positions 1 and 2, and position 0
        // is not checked.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void changePasswordAndAboutOpenTheirScreens() {
        signIn("13800000001");
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("设置", ((TextView) settings.findViewById(R.id.common_tv_tool_bar_title)).getText().toString());
        assertEquals("密码修改", title(row(settings, 1)));
        assertEquals("关于我们", title(row(settings, 2)));

        row(settings, 1).performClick();
        idle();
        // The password screen is checked only through its intent, whose "title" extra carries the
        // heading it is given.
        Intent password = nextScreen(settings);
        assertEquals(ForgetPasswordActivity.class.getName(), password.getComponent().getClassName());
        assertEquals("密码修改", password.getStringExtra("title"));

        row(settings, 2).performClick();
        idle();
        Activity about = next(settings);
        assertEquals(CommonWebViewActivity.class, about.getClass());
        // The about URL is the environment's h5 "about" address followed by the version name and
        // the driver type as query parameters.
        assertEquals(EnvironmentConfig.get().h5Url("about") + "?versionname=1.1.0&type=driver",
                shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.common_tv_tool_bar_title)).getText().toString());

        // A finished password change closes the settings.
        EventBus.getDefault().post(new EventBusItem<>("com.quararix.mk.manageupdatepassword_success"));
        // Posting this event on the default bus is enough to finish the settings screen, as the
        // next assertion checks.
        idle();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void signOutEndsTheSessionAndOpensLogin() {
        String token = signIn("13800000001");
        ZCRHomeActivity home = start(ZCRHomeActivity.class);
        click(home, R.id.ic_mine);
        // 400 ms of main-looper time lets the switch to the "mine" tab settle; position 3 of that
        // tab's list opens the settings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ((RecyclerView) home.findViewById(R.id.rv_personallist)).findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        Activity settings = next(home);

        click(settings, R.id.btn_signout);
        waitUntil(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextScreen(settings).getComponent().getClassName());
        // Signing out finishes the home screen as well as the settings.
        assertTrue(home.isFinishing());
        assertTrue(settings.isFinishing());
        // The stored token becomes an empty string rather than keeping its old value.
        assertEquals("", MMKVManager.get().decodeString("token"));

        // The old token no longer opens anything.
        MMKVManager.get().encode("token", token);
        // With the old token stored again, a screen that loads data gets the expired-session
        // message, so the server dropped the token on sign-out.
        start(PersonalInfomationActivity.class);
        waitUntil(() -> "登录已失效，请重新登录".equals(toast()));
    }

    @Test
    public void failedSignOutKeepsTheTokenAndShowsTheMessage() {
        String token = signIn("13800000001");
        SettingActivity settings = start(SettingActivity.class);
        // Clearing the server's tokens makes the sign-out request come back as an expired session.
        server.tokens.clear();
        click(settings, R.id.btn_signout);
        waitUntil(() -> "登录已失效，请重新登录".equals(toast()));
        // The progress dialog is closed even though the request failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(token, MMKVManager.get().decodeString("token"));
        assertNull(nextScreen(settings));
        assertFalse(settings.isFinishing());
    }
}
