/*
 * Covers resetting and changing the password through the forget-password and set-password screens.
 * Tests reach ForgetPasswordActivity from login, from a forced reset or from Settings, then use
 * verifyBySms to pass the image code and SMS code and setPassword to enter the new one twice. Each
 * flow then checks the password stored on the server and that only the new password logs in. The
 * last test checks the forget screen's field checks, a wrong SMS code, and how its image code
 * refreshes and fails.
 */
package com.quararix.mk.manage.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.module.home.ui.ZCRHomeActivity;
import com.quararix.mk.manage.module.launch.ui.LaunchActivity;
import com.quararix.mk.manage.module.login.ui.ForgetPasswordActivity;
import com.quararix.mk.manage.module.login.ui.InfoVerifyTipActivity;
import com.quararix.mk.manage.module.login.ui.LoginActivity;
import com.quararix.mk.manage.module.login.ui.SettingPasswordActivity;
import com.quararix.mk.manage.module.personalcenter.ui.SettingActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class PasswordTest extends PassportTestCase {

    @Test
    public void aForgottenPasswordIsResetAndTheNewOneLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        // A password is typed here so the test can later see this screen clear it after the reset.
        type(login, R.id.et_password, "abc12345");
        tap(login, R.id.tv_forgetpassword);
        Activity forget = next(login);
        assertEquals(login.getString(R.string.forget_password_title), text(forget, R.id.common_tv_tool_bar_title));

        SettingPasswordActivity setting = verifyBySms(forget, "13800000001");
        assertEquals(login.getString(R.string.reset_password), text(setting, R.id.common_tv_tool_bar_title));
        // With both fields empty, the no-password toast comes before any length or match check.
        assertEquals(setting.getString(R.string.tip_nopassword), tapForToast(setting, R.id.btn_ok));
        type(setting, R.id.et_password, "new12");
        assertEquals(setting.getString(R.string.tip_password_lenght_error), tapForToast(setting, R.id.btn_ok));
        type(setting, R.id.et_password, "new12345");
        type(setting, R.id.et_confirmpassword, "new12346");
        // Entries of the right length that differ give the mismatch toast.
        assertEquals(setting.getString(R.string.login_tip_password_notsame), tapForToast(setting, R.id.btn_ok));
        setPassword(setting, "new12345");
        // A finished reset returns to LoginActivity.
        Activity back = waitForNext(setting);
        assertEquals(LoginActivity.class, back.getClass());
        assertEquals("new12345", userPassword("13800000001"));
        // The login screen that was already open also drops the old typed password.
        assertEquals("the old screen forgets the old password", "", text(login, R.id.et_password));

        // The old password now fails; waiting for its toast lets that request finish before the
        // next attempt.
        logIn(back, "13800000001", "abc12345");
        waitUntil(() -> toast() != null);
        logIn(back, "13800000001", "new12345");
        assertEquals(ZCRHomeActivity.class, waitForNext(back).getClass());
    }

    @Test
    public void aUserWhoMustResetSetsANewPasswordAndLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        logIn(login, "13800000003", "abc12345");
        // The forced-reset login lands on the forget screen, so verifyBySms starts from it
        // directly.
        SettingPasswordActivity setting = verifyBySms(waitForNext(login), "13800000003");
        setPassword(setting, "new12345");
        Activity back = waitForNext(setting);
        logIn(back, "13800000003", "new12345");
        // After its reset, this account routes to InfoVerifyTipActivity rather than home.
        assertEquals(InfoVerifyTipActivity.class, waitForNext(back).getClass());
    }

    @Test
    public void changingThePasswordClosesSettingsAndHomeAndEndsTheSession() {
        LoginActivity first = start(LoginActivity.class);
        logIn(first, "13800000001", "abc12345");
        Activity home = waitForNext(first);
        // Remember-password stored the old password, so the empty field seen later shows it was
        // dropped.
        assertEquals("abc12345", MMKVManager.get().decodeString("login_password"));
        SettingActivity settings = start(SettingActivity.class);
        RecyclerView rows = settings.findViewById(R.id.recyclerview);
        // Row 1 of the settings list opens the change flow; performClick followed by idle runs the
        // navigation.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Activity forget = next(settings);
        // The same ForgetPasswordActivity serves the change flow, titled with the update-password
        // string.
        assertEquals(settings.getString(R.string.updatepassword), text(forget, R.id.common_tv_tool_bar_title));

        SettingPasswordActivity setting = verifyBySms(forget, "13800000001");
        setPassword(setting, "new12345");
        Activity login = waitForNext(setting);
        assertEquals(LoginActivity.class, login.getClass());
        // Changing the password finishes both Settings and the home screen, not only the reset
        // screens.
        assertTrue(settings.isFinishing());
        assertTrue(home.isFinishing());
        assertEquals("new12345", userPassword("13800000001"));
        assertEquals("the old password is not offered", "", text(login, R.id.et_password));

        // Until the user logs in again, a relaunch lands on login.
        shadowOf(login.getApplication()).grantPermissions(LAUNCH_PERMISSIONS);
        assertEquals(LoginActivity.class, waitForNext(start(LaunchActivity.class)).getClass());
        logIn(login, "13800000001", "new12345");
        assertEquals(ZCRHomeActivity.class, waitForNext(login).getClass());
    }

    @Test
    public void theForgetScreenChecksItsFieldsAndAWrongSmsCode() {
        Activity forget = start(ForgetPasswordActivity.class);
        // The checks come in order: no phone, then a bad phone, then no image code, each shown as
        // a toast.
        assertEquals(forget.getString(R.string.tip_nophonenumber), tapForToast(forget, R.id.tv_getphonecaptcha));
        type(forget, R.id.et_phonenno, "1380000000");
        assertEquals(forget.getString(R.string.tip_phonenumber_error), tapForToast(forget, R.id.tv_getphonecaptcha));
        type(forget, R.id.et_phonenno, "13800000001");
        assertEquals(forget.getString(R.string.tip_nocapthcha), tapForToast(forget, R.id.tv_getphonecaptcha));
        // The next button stays disabled until an SMS code is entered.
        assertFalse("next waits for the code", forget.findViewById(R.id.btn_ok).isEnabled());

        // "换一张" draws a new picture.
        ImageView image = forget.findViewById(R.id.iv_imagecaptcha);
        imageCode(forget, R.id.iv_imagecaptcha);
        // The current drawable is kept so the wait below can spot a new picture by identity.
        Object shown = image.getDrawable();
        tap(forget, R.id.tv_refresh);
        waitUntil(() -> image.getDrawable() != shown);
        // The new drawable is a real picture, not the failure icon.
        assertFalse(shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.ic_refresh2);

        type(forget, R.id.et_imagecaptcha, imageCode(forget, R.id.iv_imagecaptcha));
        tap(forget, R.id.tv_getphonecaptcha);
        String code = waitForSms("13800000001");
        // The code is chosen so that it always differs from the real one.
        typeCode(forget, code.equals("000000") ? "111111" : "000000");
        assertEquals("短信验证码错误", tapForToast(forget, R.id.btn_ok));
        ViewGroup boxes = forget.findViewById(R.id.view_phonecaptcha);
        // After a wrong SMS code, every box is cleared.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            assertEquals("", ((EditText) boxes.getChildAt(i)).getText().toString());
        }
        // With the phone cleared, even the right code is refused by the phone check, so next
        // checks the phone again.
        type(forget, R.id.et_phonenno, "");
        typeCode(forget, code);
        assertEquals(forget.getString(R.string.tip_nophonenumber), tapForToast(forget, R.id.btn_ok));

        // A picture that fails to come (here cancelled, as when the network drops) leaves the refresh icon.
        image.performClick();
        // Cancelling the request makes the picture load fail.
        MKClient.cancelAllRequest();
        waitUntil(() -> shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.ic_refresh2);
        // The image stays enabled after the failure, so tapping it tries again.
        assertTrue("tappable again", image.isEnabled());
    }
}
