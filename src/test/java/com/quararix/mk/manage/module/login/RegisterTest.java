/*
 * Tests registration on the register tab of the login screen. A new phone first gets an image
 * code, then an SMS code with a countdown on the button. A correct code creates the user, saves a
 * session and opens the set-password screen, and the new password then logs in. The other tests
 * check the order of the checks made before any SMS request, and that a wrong image code or SMS
 * code creates no user and changes no screen.
 */
package com.quararix.mk.manage.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.module.login.ui.InfoVerifyTipActivity;
import com.quararix.mk.manage.module.login.ui.LoginActivity;
import com.quararix.mk.manage.module.login.ui.SettingPasswordActivity;

import org.junit.Test;

public class RegisterTest extends PassportTestCase {

    /**
     * A phone unknown before registration; aWrongSmsCodeDoesNotRegister relies on find returning
     * null for it.
     */
    private static final String NEW_PHONE = "13900000009";

    /** The register tab with the phone and the image code typed. */
    private LoginActivity registerTab(String phone) {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.tv_registertitle);
        // On the register tab the main button shows the verify-and-register label.
        assertEquals(login.getString(R.string.verify_register), text(login, R.id.tv_btn));
        type(login, R.id.et_phonenno, phone);
        type(login, R.id.et_imagecode, imageCode(login, R.id.iv_imagecode));
        return login;
    }

    @Test
    public void aNewPhoneRegistersSetsAPasswordAndIsRoutedOn() {
        LoginActivity login = registerTab(NEW_PHONE);
        tap(login, R.id.tv_getverifycode);
        String code = waitForSms(NEW_PHONE);
        // After sending, the button counts down and stays disabled.
        waitUntil(() -> text(login, R.id.tv_getverifycode).endsWith("秒后重新获取"));
        assertFalse("counting down", login.findViewById(R.id.tv_getverifycode).isEnabled());
        type(login, R.id.et_verifycode, code);
        tap(login, R.id.rl_btn);

        // Registering goes straight to SettingPasswordActivity with a session already saved, and
        // the server maps that token to the new user's id.
        SettingPasswordActivity setting = (SettingPasswordActivity) waitForNext(login);
        assertEquals(login.getString(R.string.login_setting_password_title), text(setting, R.id.common_tv_tool_bar_title));
        JsonObject user = server.find("users", "phone", NEW_PHONE);
        assertEquals(user.get("id").getAsString(), server.tokens.get(MMKVManager.get().decodeString("token")));
        assertEquals(NEW_PHONE, MMKVManager.get().decodeString("driver_phoneno"));

        setPassword(setting, "new12345");
        // A new user who has not been verified goes to InfoVerifyTipActivity.
        assertEquals(InfoVerifyTipActivity.class, waitForNext(setting).getClass());
        assertEquals("new12345", userPassword(NEW_PHONE));

        // The new user logs in with it.
        LoginActivity again = start(LoginActivity.class);
        logIn(again, NEW_PHONE, "new12345");
        assertEquals(InfoVerifyTipActivity.class, waitForNext(again).getClass());
    }

    @Test
    public void theSmsCodeNeedsPhoneAndImageCodeAndResetsOnFailure() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.tv_registertitle);
        assertEquals(login.getString(R.string.tip_nophonenumber), tapForToast(login, R.id.tv_getverifycode));
        type(login, R.id.et_phonenno, "1390000000");
        assertEquals(login.getString(R.string.tip_phonenumber_error), tapForToast(login, R.id.tv_getverifycode));
        type(login, R.id.et_phonenno, NEW_PHONE);
        assertEquals(login.getString(R.string.tip_nocapthcha), tapForToast(login, R.id.tv_getverifycode));
        // None of the three failed taps reached the SMS endpoint.
        assertFalse("nothing sent", server.log().stream().anyMatch(l -> l.contains("sms/captcha")));

        String right = imageCode(login, R.id.iv_imagecode);
        // The code is chosen so that it always differs from the real image code.
        type(login, R.id.et_imagecode, right.equals("0000") ? "1111" : "0000");
        assertEquals("图形验证码错误", tapForToast(login, R.id.tv_getverifycode));
        // The rejected image code sends no SMS, and the button keeps its get-code label and stays
        // enabled, so no countdown started.
        assertNull(smsCode(NEW_PHONE));
        assertEquals(login.getString(R.string.get_authcode), text(login, R.id.tv_getverifycode));
        assertTrue(login.findViewById(R.id.tv_getverifycode).isEnabled());
    }

    @Test
    public void aWrongSmsCodeDoesNotRegister() {
        LoginActivity login = registerTab(NEW_PHONE);
        tap(login, R.id.tv_getverifycode);
        String code = waitForSms(NEW_PHONE);
        type(login, R.id.et_verifycode, code.equals("000000") ? "111111" : "000000");
        assertEquals("短信验证码错误", tapForToast(login, R.id.rl_btn));
        // No user was created and no screen was launched.
        assertNull(server.find("users", "phone", NEW_PHONE));
        assertNull(nextScreen(login));
    }
}
