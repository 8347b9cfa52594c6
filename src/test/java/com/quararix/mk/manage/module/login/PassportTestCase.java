package com.quararix.mk.manage.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.quararix.mk.manage.AppTestCase;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.login.ui.ForgetPasswordActivity;
import com.quararix.mk.manage.module.login.ui.SettingPasswordActivity;

import org.robolectric.shadows.ShadowToast;

/**
 * Drives the login area's screens as a user does, reading the image code and the "sent" SMS code
 * from the stand-in as a user reads the picture and the phone.
 */
public abstract class PassportTestCase extends AppTestCase {

    /** Taps a view as a user can: only while it is shown enabled. */
    protected void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertTrue(screen.getResources().getResourceEntryName(id) + " is disabled", view.isEnabled());
        click(screen, id);
    }

    /** Taps and waits for the toast the tap leads to. */
    protected String tapForToast(Activity screen, int id) {
        ShadowToast.reset();
        tap(screen, id);
        waitUntil(() -> toast() != null);
        return toast();
    }

    /** The picture's code, once the screen shows it. */
    protected String imageCode(Activity screen, int imageId) {
        ImageView image = screen.findViewById(imageId);
        waitUntil(() -> shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.ic_refresh2);
        JsonArray captchas = server.table("captchas");
        assertEquals(1, captchas.size());
        return captchas.get(0).getAsJsonObject().get("code").getAsString();
    }

    /** The last SMS code the stand-in sent to this phone. */
    protected String smsCode(String phone) {
        String prefix = "SMS to " + phone + ": ";
        String code = null;
        for (String line : server.log()) {
            if (line.startsWith(prefix)) {
                code = line.substring(prefix.length());
            }
        }
        return code;
    }

    /** Waits for the SMS code the last tap asked for. */
    protected String waitForSms(String phone) {
        waitUntil(() -> smsCode(phone) != null);
        return smsCode(phone);
    }

    /** Types the code into the six boxes of the SMS code view. */
    protected void typeCode(Activity screen, String code) {
        ViewGroup boxes = screen.findViewById(R.id.view_phonecaptcha);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        idle();
    }

    /** On the forget-password screen: phone, image code, SMS code sent and typed, then next. */
    protected SettingPasswordActivity verifyBySms(Activity forget, String phone) {
        assertEquals(ForgetPasswordActivity.class, forget.getClass());
        type(forget, R.id.et_phonenno, phone);
        type(forget, R.id.et_imagecaptcha, imageCode(forget, R.id.iv_imagecaptcha));
        tap(forget, R.id.tv_getphonecaptcha);
        typeCode(forget, waitForSms(phone));
        tap(forget, R.id.btn_ok);
        return (SettingPasswordActivity) waitForNext(forget);
    }

    /** On the set-password screen: the password twice, then ok. */
    protected void setPassword(Activity screen, String password) {
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_confirmpassword, password);
        tap(screen, R.id.btn_ok);
    }

    /** On the login screen: phone and password, then the login button. */
    protected void logIn(Activity login, String phone, String password) {
        type(login, R.id.et_phonenno, phone);
        type(login, R.id.et_password, password);
        tap(login, R.id.rl_btn);
    }

    protected String userPassword(String phone) {
        return server.find("users", "phone", phone).get("password").getAsString();
    }
}
