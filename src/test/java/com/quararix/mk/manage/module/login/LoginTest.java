/*
 * Drives the password-login screen as a user would, through the typing, tapping and waiting
 * helpers of PassportTestCase, and checks three things afterwards: the screen, the keys saved in
 * MMKV, and the server's token map and request log. The tests cover a normal login, the checks
 * made before any request, the lock after repeated wrong passwords, and the show, clear and
 * remember controls. They also cover the register-tab image code, a forced reset, sign-out and the
 * user-agreement page. All of them rely on accounts the server already knows by phone number, with
 * abc12345 as the starting password.
 */
package com.quararix.mk.manage.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.http.EnvironmentConfig;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.module.base.ui.CommonWebViewActivity;
import com.quararix.mk.manage.module.home.ui.ZCRHomeActivity;
import com.quararix.mk.manage.module.login.ui.LoginActivity;
import com.quararix.mk.manage.module.personalcenter.ui.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends PassportTestCase {

    @Test
    public void passwordLoginStoresTheTokenAndRoutesOn() {
        LoginActivity login = start(LoginActivity.class);
        logIn(login, "13800000001", "abc12345");
        assertEquals(ZCRHomeActivity.class, waitForNext(login).getClass());
        MMKVManager mmkv = MMKVManager.get();
        // The saved token must be a key in the server's token map, so it has to be the one this
        // login was given.
        assertTrue(server.tokens.containsKey(mmkv.decodeString("token")));
        assertEquals("13800000001", mmkv.decodeString("driver_phoneno"));
        // The password is kept because remember-password is on when the screen first opens;
        // rememberShowAndClear turns it off and finds this key empty.
        assertEquals("abc12345", mmkv.decodeString("login_password"));
    }

    @Test
    public void theScreenChecksPhoneAndPasswordBeforeSending() {
        LoginActivity login = start(LoginActivity.class);
        // The button stays disabled until both fields have text, so tap would fail its enabled
        // check here.
        assertFalse("nothing typed", login.findViewById(R.id.rl_btn).isEnabled());
        // Ten digits is enough text to enable the button once a password is typed, but the phone
        // check rejects it on tap.
        type(login, R.id.et_phonenno, "1380000000");
        assertFalse("no password", login.findViewById(R.id.rl_btn).isEnabled());
        type(login, R.id.et_password, "abc12345");
        assertEquals(login.getString(R.string.tip_phonenumber_error), tapForToast(login, R.id.rl_btn));
        type(login, R.id.et_phonenno, "13800000001");
        // Five characters gives the length toast instead of a request.
        type(login, R.id.et_password, "abc12");
        assertEquals(login.getString(R.string.tip_password_lenght_error), tapForToast(login, R.id.rl_btn));
        // With no login call in the log, both failures were caught on the screen itself.
        assertFalse(String.join("\n", server.log()).contains("passport/v1/login"));
    }

    @Test
    public void wrongPasswordsAreToldThenTheAccountLocks() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phonenno, "13800000001");
        type(login, R.id.et_password, "wrong123");
        // i runs from 1 to 4, so four taps each get the plain credentials error; the fifth
        // failure, below, brings the lock dialog instead.
        for (int i = 1; i < 5; i++) {
            assertEquals("账号或密码错误", tapForToast(login, R.id.rl_btn));
        }
        tap(login, R.id.rl_btn);
        // A progress dialog shows first, so the test polls until the latest dialog is the lock
        // one.
        waitUntil(() -> isLockDialog(ShadowDialog.getLatestDialog()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        // Locked even with the right password.
        type(login, R.id.et_password, "abc12345");
        tap(login, R.id.rl_btn);
        // The dialog must be a new instance, so the dismissed one cannot satisfy this wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog && isLockDialog(ShadowDialog.getLatestDialog()));
        // An empty token shows the locked account never got a session.
        assertEquals("", MMKVManager.get().decodeString("token"));
    }

    @Test
    public void rememberShowAndClear() {
        LoginActivity login = start(LoginActivity.class);
        EditText password = login.findViewById(R.id.et_password);
        type(login, R.id.et_password, "abc12345");
        // Typed text starts masked; each tap on the eye icon toggles the masking, so two taps
        // bring it back.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login, R.id.iv_showpassword);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login, R.id.iv_showpassword);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(login, R.id.et_phonenno, "13800000002");
        // The clear icon shows only while the phone field has text.
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_clearphonenumer).getVisibility());
        tap(login, R.id.iv_clearphonenumer);
        assertEquals("", text(login, R.id.et_phonenno));
        assertEquals(View.GONE, login.findViewById(R.id.iv_clearphonenumer).getVisibility());
        // Clearing the phone disables the login button again, because the button needs both
        // fields.
        assertFalse(login.findViewById(R.id.rl_btn).isEnabled());

        // This tap turns remember-password off; the login that follows then stores no password.
        tap(login, R.id.tv_rememberpassword);
        logIn(login, "13800000002", "abc12345");
        waitForNext(login);
        assertEquals("", MMKVManager.get().decodeString("login_password"));
        // A fresh login screen refills the last phone, but with remember off it leaves the
        // password empty.
        LoginActivity again = start(LoginActivity.class);
        assertEquals("13800000002", text(again, R.id.et_phonenno));
        assertEquals("", text(again, R.id.et_password));

        // A second toggle turns remember back on, so the next fresh screen refills abc12345.
        tap(again, R.id.tv_rememberpassword);
        logIn(again, "13800000002", "abc12345");
        waitForNext(again);
        assertEquals("abc12345", text(start(LoginActivity.class), R.id.et_password));
    }

    @Test
    public void imageCaptchaShowsRefreshesAndFailsToTheRefreshIcon() {
        LoginActivity login = start(LoginActivity.class);
        // The image-code row shows only on the register tab.
        tap(login, R.id.tv_registertitle);
        ImageView image = login.findViewById(R.id.iv_imagecode);
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_imagecode).getVisibility());
        // imageCode waits until the first picture replaces the refresh icon.
        imageCode(login, R.id.iv_imagecode);
        // The current drawable is kept so the wait below can spot a new picture by identity.
        Object shown = image.getDrawable();
        tap(login, R.id.iv_imagecode);
        waitUntil(() -> image.getDrawable() != shown);
        assertNotEquals(R.drawable.ic_refresh2, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Two captcha requests: one made when the tab opened and one made by the tap.
        assertEquals(2, server.log().stream().filter(l -> l.contains("getCaptcha")).count());

        // A request that fails (here cancelled, as when the network drops) leaves the refresh icon.
        image.performClick();
        // Cancelling the request in flight makes the load fail, and the view falls back to the
        // refresh icon.
        MKClient.cancelAllRequest();
        waitUntil(() -> shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.ic_refresh2);
    }

    @Test
    public void mustResetOpensTheResetScreen() {
        LoginActivity login = start(LoginActivity.class);
        logIn(login, "13800000003", "abc12345");
        // This account must reset its password, so the login opens the reset screen rather than
        // home.
        Activity reset = waitForNext(login);
        assertEquals(login.getString(R.string.reset_password), text(reset, R.id.common_tv_tool_bar_title));
        // The recommend flag is set, but no token is saved yet.
        assertTrue(MMKVManager.get().decodeBool("recommend_driver", false));
        assertEquals("", MMKVManager.get().decodeString("token"));
    }

    @Test
    public void signOutAndBackIn() {
        // signIn sets up a session without using the screen; its token is kept so the test can
        // check that the server drops it.
        String token = signIn("13800000001");
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.btn_signout);
        Activity login = waitForNext(settings);
        // Signing out removes the token on the server and clears it locally.
        assertFalse(server.tokens.containsKey(token));
        assertEquals("", MMKVManager.get().decodeString("token"));
        logIn(login, "13800000001", "abc12345");
        assertEquals(ZCRHomeActivity.class, waitForNext(login).getClass());
    }

    @Test
    public void userAgreementOpensWithItsTitleAndGoesBack() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.tv_user_agreement);
        Activity page = next(login);
        assertEquals(CommonWebViewActivity.class, page.getClass());
        // The page takes its title from resources and loads the driverProtocol address from
        // EnvironmentConfig.
        assertEquals(login.getString(R.string.user_agreement_title), text(page, R.id.common_tv_tool_bar_title));
        assertEquals(EnvironmentConfig.get().h5Url("driverProtocol"),
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        tap(page, R.id.common_iv_tool_bar_back);
        assertTrue(page.isFinishing());
    }

    /** The too-many-errors dialog, showing (the progress dialog shows in between). */
    private static boolean isLockDialog(Dialog dialog) {
        // A null dialog, or one without a standard message view, gives false instead of throwing,
        // so polls made before any dialog shows just keep waiting.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        // isShowing rules out a dismissed lock dialog, and the text match tells it apart from the
        // progress dialog.
        return message != null && dialog.isShowing() && message.getText().toString().contains("锁定");
    }
}
