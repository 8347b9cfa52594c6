/*
 * Tests the recommend web page that opens after login for some accounts. Back, and the toolbar
 * back, first walk the WebView's history and only then ask in a dialog before closing. Closing,
 * whether through that dialog or through the page's mkandroid script bridge, goes on to the usual
 * routing after login. open signs in and starts the screen directly with an EXTRA_URL intent,
 * skipping the login screen.
 */
package com.quararix.mk.manage.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.module.home.ui.ZCRHomeActivity;
import com.quararix.mk.manage.module.login.ui.InfoVerifyTipActivity;
import com.quararix.mk.manage.module.login.ui.LoginActivity;
import com.quararix.mk.manage.module.login.ui.RecommendDriverWebViewActivity;

import org.junit.Test;

import java.lang.reflect.Method;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class RecommendDriverTest extends PassportTestCase {

    /**
     * A fixed address for screens started through open; the test that uses it never checks what
     * loads.
     */
    private static final String URL = "http://127.0.0.1/recommend?token=t";

    private RecommendDriverWebViewActivity open(String phone) {
        // signIn gives the screen a session so the routing after close can run.
        signIn(phone);
        Intent intent = new Intent().putExtra(RecommendDriverWebViewActivity.EXTRA_URL, URL);
        return start(RecommendDriverWebViewActivity.class, intent);
    }

    private void back(Activity screen) {
        // Only the key-down event is sent; idle then runs the work it posts.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /**
     * A login with a recommend page opens it; the page names the screen, back steps through its
     * history before asking, and once closed the page is not offered again.
     */
    @Test
    public void backStepsThroughThePageThenAsksAndCloseGoesOn() {
        LoginActivity login = start(LoginActivity.class);
        logIn(login, "13800000005", "abc12345");
        RecommendDriverWebViewActivity screen = (RecommendDriverWebViewActivity) waitForNext(login);
        WebView web = screen.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        // The page loaded is a fixed recommend address with the current MMKV token appended.
        String url = "https://marketing.app.example/recommendDriver?token=" + MMKVManager.get().decodeString("token");
        assertEquals(url, shadow.getLastLoadedUrl());
        // Robolectric never finishes a load, so the test calls onPageFinished itself; the screen
        // then copies the page title into its toolbar.
        shadow.getWebViewClient().onPageFinished(web, url);
        assertEquals(web.getTitle(), ((TextView) screen.findViewById(R.id.common_tv_tool_bar_title)).getText().toString());

        // The latest dialog is still the login progress one, and it serves as the baseline that
        // shows no question was asked.
        Dialog loginProgress = ShadowDialog.getLatestDialog();
        shadow.setCanGoBack(true);
        back(screen);
        click(screen, R.id.common_iv_tool_bar_back);
        // While history exists, hardware back and toolbar back each call goBack, making two calls
        // and no dialog.
        assertEquals(2, shadow.getGoBackInvocations());
        assertSame("nothing asked", loginProgress, ShadowDialog.getLatestDialog());

        shadow.setCanGoBack(false);
        // With no history left, back asks instead of going back.
        back(screen);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the user on the page, so no screen is launched.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(nextScreen(screen));

        click(screen, R.id.common_iv_tool_bar_back);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button closes the page and starts the routing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // u5 has not submitted verification: the routing goes to its intro
        assertEquals(InfoVerifyTipActivity.class, waitForNext(screen).getClass());
    }

    /** The close button asks; the page's own close, from its script thread, goes on to the routing. */
    @Test
    public void pageCloseGoesOnToTheRouting() throws Exception {
        RecommendDriverWebViewActivity screen = open("13800000001");
        // the close button only asks
        click(screen, R.id.common_tv_tool_bar_rightbtn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您关闭此页后，将不可再次填写推荐司机",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(nextScreen(screen));

        // The page reaches native code through the object registered as mkandroid.
        Object bridge = shadowOf((WebView) screen.findViewById(R.id.webview)).getJavascriptInterface("mkandroid");
        // close is called on a separate thread, as the page's script would call it, and reflection
        // reaches it whatever the bridge's declared type.
        Thread script = new Thread(() -> {
            try {
                Method close = bridge.getClass().getMethod("close");
                close.setAccessible(true);
                close.invoke(bridge);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        script.start();
        script.join();
        // u1 has submitted verification: the routing goes home
        Intent[] home = new Intent[1];
        // The routing does not happen at once, so the test polls for the next intent, keeping it
        // in a one-element array the lambda can write to.
        waitUntil(() -> (home[0] = nextScreen(screen)) != null);
        assertEquals(ZCRHomeActivity.class.getName(), home[0].getComponent().getClassName());
    }
}
