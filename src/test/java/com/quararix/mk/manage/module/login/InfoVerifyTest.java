/*
 * Walks the driver verification flow: the tip screen, then the form with its city picker,
 * bottom-sheet choices, date dialogs and photo uploads, then the submit checks, the success
 * screen, and the personal info screen that reads back what was stored. Helpers fill each kind of
 * field as a user would. They wait on the server's tables and request log rather than on the
 * screens, so an upload counts as done only once the server holds its bytes and the block has
 * fetched the image back. Photos go through UploadPhotoActivity into PictureSelector's gallery,
 * whose answer is fed in through PictureSelectionConfig.listener. Most tests sign in first and
 * inspect the stored renter record afterwards.
 */
package com.quararix.mk.manage.module.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quararix.mk.manage.AppTestCase;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.module.home.ui.ZCRHomeActivity;
import com.quararix.mk.manage.module.login.ui.ChooseCityActivity;
import com.quararix.mk.manage.module.login.ui.InfoVerifyActivity;
import com.quararix.mk.manage.module.login.ui.InfoVerifySubmitSuccessActivity;
import com.quararix.mk.manage.module.login.ui.InfoVerifyTipActivity;
import com.quararix.mk.manage.module.login.ui.LoginActivity;
import com.quararix.mk.manage.module.login.ui.UploadPhotoActivity;
import com.quararix.mk.manage.module.personalcenter.bean.PersonalInfoItemBean;
import com.quararix.mk.manage.module.personalcenter.bean.UploadPhotoPOJO;
import com.quararix.mk.manage.module.personalcenter.ui.PersonalInfomationActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class InfoVerifyTest extends AppTestCase {

    /**
     * These are the five upload blocks, in the same order as the renter photo fields checked after
     * submit. Index i in one list pairs with index i in the other.
     */
    private static final int[] BLOCKS = {R.id.ll_upload_identitycard_front, R.id.ll_upload_identitycard_back,
            R.id.ll_upload_driving_licence_front, R.id.ll_upload_driving_licence_back, R.id.ll_upload_zcrphoto};

    @Test
    public void tipStartsTheFormAndBackLeadsToLogin() {
        signIn("13800000004");
        Activity tip = start(InfoVerifyTipActivity.class);
        click(tip, R.id.btn_verify);
        // The verify button opens the form itself.
        assertEquals(InfoVerifyActivity.class, next(tip).getClass());

        click(tip, R.id.common_iv_tool_bar_back);
        // The toolbar arrow and the Back key both lead to login.
        assertEquals(LoginActivity.class.getName(), nextScreen(tip).getComponent().getClassName());
        tip = start(InfoVerifyTipActivity.class);
        back(tip);
        assertEquals(LoginActivity.class.getName(), nextScreen(tip).getComponent().getClassName());

        Activity expiring = start(InfoVerifyTipActivity.class);
        // A token_expire event finishes the tip screen, even if it is the only screen open.
        EventBus.getDefault().post(new EventBusItem<>("com.quararix.mk.managetoken_expire"));
        assertTrue(expiring.isFinishing());
    }

    @Test
    public void newUserSubmitsVerificationAndReachesHome() throws Exception {
        signIn("13800000004");
        Activity tip = start(InfoVerifyTipActivity.class);
        click(tip, R.id.btn_verify);
        Activity form = next(tip);
        chooseCity(form, "hang");
        // Row 1 of the sex sheet shows 女 and is stored as gender 0.
        pick(form, R.id.tv_choosesex, 1);
        // Row 5 of the licence-type sheet is C1.
        pick(form, R.id.tv_driving_licence_type, 5);
        // DatePickerDialog months count from 0, so month 4 here displays and stores as 05.
        date(form, R.id.tv_get_driving_licence_time, 2012, 4, 1);
        date(form, R.id.tv_driving_licence_startdate, 2018, 4, 1);
        date(form, R.id.tv_driving_licence_enddate, 2028, 4, 1);
        date(form, R.id.tv_onlinecard_gettime, 2019, 0, 2);
        type(form, R.id.et_name, "王五");
        type(form, R.id.et_nation, "汉");
        type(form, R.id.et_identifycard_number, "330102199202021234");
        type(form, R.id.et_homeaddress, "杭州市上城区");
        type(form, R.id.et_communicationaddress, "杭州市西湖区");
        type(form, R.id.et_householdorg, "浙江杭州");
        type(form, R.id.et_driving_licence_serialno, "330102199202021235");
        type(form, R.id.et_emergencycontactperson_phone, "13900000009");
        // Locations are collected in BLOCKS order, so they line up with the photo fields checked
        // below.
        String[] locations = new String[BLOCKS.length];
        for (int i = 0; i < BLOCKS.length; i++) {
            locations[i] = upload(form, BLOCKS[i], R.id.btn_choose);
        }
        assertEquals("女", text(form, R.id.tv_choosesex));
        assertEquals("C1", text(form, R.id.tv_driving_licence_type));
        assertEquals("2012-05-01", text(form, R.id.tv_get_driving_licence_time));

        click(form, R.id.btn_submit);
        Activity success = waitForNext(form);
        assertEquals(InfoVerifySubmitSuccessActivity.class, success.getClass());
        assertTrue(form.isFinishing());

        JsonObject renter = server.find("users", "phone", "13800000004").getAsJsonObject("renter");
        assertEquals("c330100", renter.get("cityOpenId").getAsString());
        // The second row of the sheet maps to 0, not 1. Displayed row and stored value differ.
        assertEquals(0, renter.get("gender").getAsInt());
        assertEquals("王五", renter.get("renterName").getAsString());
        assertEquals("C1", renter.get("licenseType").getAsString());
        // The validity dates are stored in the same yyyy-MM-dd form shown on the form, with months
        // shifted up by one.
        assertEquals("2018-05-01", renter.get("licenseBegin").getAsString());
        assertEquals("2028-05-01", renter.get("licenseEnd").getAsString());
        assertEquals("2019-01-02", renter.get("networkCarProofGetDate").getAsString());
        assertEquals("浙江杭州", renter.get("census").getAsString());
        assertEquals("13900000009", renter.get("emergencyContactNumber").getAsString());
        // These fields are in BLOCKS order, so each photo field must hold the location of the
        // upload made from the matching block.
        String[] fields = {"idCardPhotograph", "idCardPhotographBack", "licensePhotograph",
                "licensePhotographDuplicate", "renterPhotograph"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(locations[i], renter.get(fields[i]).getAsString());
        }

        click(success, R.id.btn_enterhome);
        assertEquals(ZCRHomeActivity.class.getName(), nextScreen(success).getComponent().getClassName());

        // Personal info then shows what was entered.
        Activity info = start(PersonalInfomationActivity.class);
        RecyclerView list = info.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        List<String> values = new ArrayList<>();
        // Only PersonalInfoItemBean items carry a value. Other items in the adapter are skipped.
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (item instanceof PersonalInfoItemBean) {
                values.add(((PersonalInfoItemBean) item).getValue());
            }
        }
        // The list is passed as the failure message so that a mismatch shows every value read.
        // containsAll ignores order.
        assertTrue(values.toString(), values.containsAll(List.of("杭州市", "王五", "330102199202021234", "浙江杭州", "C1")));
    }

    @Test
    public void successScreenLeadsHomeByButtonAndBack() {
        Activity success = start(InfoVerifySubmitSuccessActivity.class);
        // The success screen hides its back arrow, but the Back key still leads home and finishes
        // it.
        assertEquals(View.GONE, success.findViewById(R.id.common_iv_tool_bar_back).getVisibility());
        back(success);
        assertEquals(ZCRHomeActivity.class.getName(), nextScreen(success).getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    @Test
    public void photoIsUploadedShownAndReplaced() throws Exception {
        signIn("13800000004");
        Activity form = start(InfoVerifyActivity.class);
        ViewGroup block = form.findViewById(R.id.ll_upload_driving_licence_back);
        // Two uploads below add two rows. The cancelled pick at the end must add none, which gives
        // files + 2.
        int files = server.table("files").size();
        String first = upload(form, R.id.ll_upload_driving_licence_back, R.id.btn_choose);
        String second = upload(form, R.id.ll_upload_driving_licence_back, R.id.tv_updatephoto);
        // Replacing the photo stores a new file under a new location, not over the first one.
        assertNotEquals(first, second);
        waitUntil(() -> ((ImageView) block.findViewById(R.id.iv_photo)).getDrawable() != null);
        // the other blocks keep nothing
        assertEquals(View.GONE, form.findViewById(R.id.ll_upload_driving_licence_front)
                .findViewById(R.id.ll_photolayout).getVisibility());

        // a picker left without a choice uploads nothing
        Activity picker = openPicker(form, block, R.id.tv_updatephoto);
        // Cancelling through the listener closes the picker without a result, so nothing is
        // uploaded.
        PictureSelectionConfig.listener.onCancel();
        idle();
        assertTrue(picker.isFinishing());
        assertEquals(files + 2, server.table("files").size());
    }

    /** An upload answered without data closes the progress and says it failed. */
    @Test
    public void uploadAnsweredWithoutDataClosesTheProgress() throws Exception {
        InfoVerifyActivity form = start(InfoVerifyActivity.class);
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        // Posting choose_photo with a file path starts an upload at once and shows a progress
        // dialog, even without sign-in.
        EventBus.getDefault().post(new EventBusItem<>("com.quararix.mk.managechoose_photo", photo.getPath()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the answer, before the stand-in's own reply is handled
        form.uploadPhotoSuccess(new UploadPhotoPOJO());
        // An UploadPhotoPOJO with no data counts as a failure: the progress dialog closes and the
        // network-failure toast shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络连接失败，请稍后重试", toast());
    }

    /** Submit names the first gap in the code's order; the last step meets an ended sign-in. */
    @Test
    public void submitChecksEachFieldInOrderThenMeetsAnEndedSignIn() throws Exception {
        signIn("13800000004");
        Activity form = start(InfoVerifyActivity.class);
        // Each failed submit toasts the first empty field in the order the code checks them. Each
        // step fills only that field, so the next submit names the following gap.
        submitExpecting(form, "所属城市不能为空");
        chooseCity(form, "广州");
        submitExpecting(form, "身份证正面照片不能为空");
        upload(form, R.id.ll_upload_identitycard_front, R.id.btn_choose);
        submitExpecting(form, "身份证反面照片不能为空");
        upload(form, R.id.ll_upload_identitycard_back, R.id.btn_choose);
        submitExpecting(form, "姓名不能为空");
        type(form, R.id.et_name, "王五");
        submitExpecting(form, "性别不能为空");
        pick(form, R.id.tv_choosesex, 0);
        submitExpecting(form, "民族不能为空");
        type(form, R.id.et_nation, "汉");
        submitExpecting(form, "身份证号码不能为空");
        type(form, R.id.et_identifycard_number, "330102199202021234");
        submitExpecting(form, "住址不能为空");
        type(form, R.id.et_homeaddress, "广州市");
        submitExpecting(form, "通信住址不能为空");
        type(form, R.id.et_communicationaddress, "广州市");
        submitExpecting(form, "驾驶证正本不能为空");
        upload(form, R.id.ll_upload_driving_licence_front, R.id.btn_choose);
        submitExpecting(form, "驾驶证副本不能为空");
        upload(form, R.id.ll_upload_driving_licence_back, R.id.btn_choose);
        submitExpecting(form, "驾驶证编号不能为空");
        type(form, R.id.et_driving_licence_serialno, "440100");
        submitExpecting(form, "驾照类型不能为空");
        pick(form, R.id.tv_driving_licence_type, 0);
        submitExpecting(form, "驾驶证初次领证日期不能为空");
        date(form, R.id.tv_get_driving_licence_time, 2015, 0, 1);
        submitExpecting(form, "驾驶证有效期不能为空");
        date(form, R.id.tv_driving_licence_enddate, 2030, 0, 1);
        // An end date alone is not enough, so the same validity toast shows until the start date
        // is also set.
        submitExpecting(form, "驾驶证有效期不能为空");
        date(form, R.id.tv_driving_licence_startdate, 2020, 0, 1);
        // None of the failed submits reached the server's submit endpoint.
        assertEquals(0, server.log().stream().filter(l -> l.contains("submitRenterInfo")).count());

        // Clearing the server's tokens ends the sign-in. The submit is then answered with the
        // expired-login toast and a move to login, and no renter record is stored.
        server.tokens.clear();
        click(form, R.id.btn_submit);
        Activity login = waitForNext(form);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("登录已失效，请重新登录", toast());
        assertTrue(form.isFinishing());
        assertTrue(server.find("users", "phone", "13800000004").get("renter").isJsonNull());
    }

    /** Each date dialog shows which date it sets; the issue dates can't lie ahead, the validity dates can. */
    @Test
    public void datePickersKeepTheCodesRanges() {
        Activity form = start(InfoVerifyActivity.class);
        // Now plus 24 hours lies past any moment today. Capped pickers must stop below it, and
        // open pickers must reach beyond it.
        long endOfToday = Calendar.getInstance().getTimeInMillis() + 24 * 3600 * 1000L;
        int[] capped = {R.id.tv_get_driving_licence_time, R.id.tv_onlinecard_gettime, R.id.tv_onlinecard_sendtime,
                R.id.tv_onlinecard_startdate};
        String[] cappedTitles = {"初次领证日期", "资格证领证日期", "资格证发证日期", "资格证有效期起"};
        for (int i = 0; i < capped.length; i++) {
            click(form, capped[i]);
            assertTrue(cappedTitles[i], shows(latestDate().getWindow().getDecorView(), cappedTitles[i]));
            assertTrue(latestDate().getDatePicker().getMaxDate() < endOfToday);
        }
        int[] open = {R.id.tv_driving_licence_startdate, R.id.tv_driving_licence_enddate, R.id.tv_onlinecard_enddate};
        String[] openTitles = {"驾驶证有效期(起)", "驾驶证有效期(止)", "资格证有效期止"};
        for (int i = 0; i < open.length; i++) {
            int id = open[i];
            click(form, id);
            DatePickerDialog dialog = latestDate();
            assertTrue(openTitles[i], shows(dialog.getWindow().getDecorView(), openTitles[i]));
            assertTrue(dialog.getDatePicker().getMaxDate() > endOfToday);
            // Month 11 is December, so the field reads 2031-12-31. Open pickers allow a date years
            // ahead.
            dialog.updateDate(2031, 11, 31);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals("2031-12-31", text(form, id));
        }
    }

    private void back(Activity screen) {
        // Only the key-down event is sent. idle lets any screen change that follows run before
        // assertions.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private void submitExpecting(Activity form, String message) {
        click(form, R.id.btn_submit);
        // The toast must match exactly, so one missing field is named at a time.
        assertEquals(message, toast());
    }

    /** Through the city screen, filtered down to one city. */
    private void chooseCity(Activity form, String query) {
        click(form, R.id.tv_choosecity);
        Activity city = next(form);
        assertEquals(ChooseCityActivity.class, city.getClass());
        RecyclerView list = city.findViewById(R.id.recyclerview_city);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        type(city, R.id.et_querycity, query);
        // The query has to narrow the list to exactly one city before the tap.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        String name = ((TextView) row.findViewById(R.id.tv_cityname)).getText().toString();
        row.findViewById(R.id.tv_cityname).performClick();
        idle();
        assertTrue(city.isFinishing());
        // The form shows the name of the row that was tapped.
        assertEquals(name, text(form, R.id.tv_choosecity));
    }

    private void pick(Activity form, int id, int row) {
        click(form, id);
        // The sheet is taken as the latest dialog, so the click on the field must open it.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.recyclerview);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
        // Choosing a row dismisses the sheet.
        assertFalse(sheet.isShowing());
    }

    /** Whether a shown view in this tree has the text. */
    private static boolean shows(View view, String text) {
        // isShown also requires every ancestor to be visible. The search is depth-first and stops
        // at the first match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static DatePickerDialog latestDate() {
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private void date(Activity form, int id, int year, int month, int day) {
        click(form, id);
        DatePickerDialog dialog = latestDate();
        // year, month and day are the picker's values, with the month counted from 0.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private Activity openPicker(Activity form, ViewGroup block, int button) throws InterruptedException {
        // PictureSelector takes a second start within 800 ms for a double tap.
        Thread.sleep(800);
        block.findViewById(button).performClick();
        idle();
        // The button opens UploadPhotoActivity, which starts the gallery in turn.
        Activity picker = next(form);
        assertEquals(UploadPhotoActivity.class, picker.getClass());
        // it hands on to PictureSelector's gallery
        assertEquals(PictureSelectorWeChatStyleActivity.class.getName(), nextScreen(picker).getComponent().getClassName());
        return picker;
    }

    /**
     * Picks a new small image in a block, as the gallery hands it back (compressed), and waits for
     * it to show; answers the location the server keeps it under.
     */
    private String upload(Activity form, int blockId, int button) throws Exception {
        ViewGroup block = form.findViewById(blockId);
        int files = server.table("files").size();
        Activity picker = openPicker(form, block, button);
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // This gives a fresh 4x4 image each time. PNG is lossless, so the quality of 100 has
            // no effect on it.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        // The path includes the row count, so each upload in a test has its own content URI.
        media.setPath("content://media/external/images/media/" + files);
        // The media is marked compressed, so the file at the compress path is what gets uploaded;
        // the byte check below depends on this.
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        PictureSelectionConfig.listener.onResult(List.of(media));
        idle();
        assertTrue(picker.isFinishing());
        waitUntil(() -> server.table("files").size() > files);
        // The new row is at index files, the first row added since the count. This holds only
        // while one upload runs at a time.
        JsonObject stored = server.table("files").get(files).getAsJsonObject();
        // The server keeps the bytes as Base64, and they must decode to exactly the file written
        // above.
        assertArrayEquals(Files.readAllBytes(file.toPath()), Base64.getDecoder().decode(stored.get("bytes").getAsString()));
        String location = stored.get("location").getAsString();
        // the block shows the image from the URL the server gave
        waitUntil(() -> server.log().contains("GET /storage/file/" + location + " → 200"));
        assertEquals(View.VISIBLE, block.findViewById(R.id.ll_photolayout).getVisibility());
        return location;
    }
}
