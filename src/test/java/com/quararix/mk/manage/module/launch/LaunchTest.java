/*
 * Drives the launch screen under Robolectric and checks where it leads: how it handles permission
 * answers on a first start, the optional and forced upgrade dialogs fed by the server's upgrade
 * row, and routing by the sign-in state stored in MMKV. Each test sets its state first (versions,
 * storage state, stored token and user type, signed-in user) and only then starts LaunchActivity,
 * because the screen reads that state as it starts. launchAnswering covers a first start, where
 * the permission request is answered by hand. launch grants the permissions before the screen
 * starts, as they would be on any later start.
 */
package com.quararix.mk.manage.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quararix.mk.manage.AppTestCase;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.bean.AppUpgradeBean;
import com.quararix.mk.manage.common.util.FileUtil;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.module.home.ui.YGHomeActivity;
import com.quararix.mk.manage.module.home.ui.ZCRHomeActivity;
import com.quararix.mk.manage.module.launch.ui.LaunchActivity;
import com.quararix.mk.manage.module.launch.ui.UpgradeDialogActiviy;
import com.quararix.mk.manage.module.login.ui.InfoVerifyTipActivity;
import com.quararix.mk.manage.module.login.ui.LoginActivity;
import com.quararix.mk.manage.module.login.ui.RecommendDriverWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

public class LaunchTest extends AppTestCase {

    /** Starts the app as a fresh install does and answers its permission request. */
    private Activity launchAnswering(int answer) {
        LaunchActivity launch = start(LaunchActivity.class);
        // The screen must request exactly as many permissions as LAUNCH_PERMISSIONS lists, no more
        // and no fewer, before the answer is delivered.
        assertEquals(LAUNCH_PERMISSIONS.length, shadowOf(launch).getLastRequestedPermission().requestedPermissions.length);
        // There is one result per permission, and every result is the same answer, so a test
        // covers all-granted or all-denied, never a mix.
        int[] results = new int[LAUNCH_PERMISSIONS.length];
        java.util.Arrays.fill(results, answer);
        // Only a grant is mirrored into the shadow application, so that checkSelfPermission agrees
        // with the results passed in. After a denial the permissions stay unheld.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(launch.getApplication()).grantPermissions(LAUNCH_PERMISSIONS);
        }
        // The callback is called directly, because Robolectric shows no system dialog that could
        // be answered.
        launch.onRequestPermissionsResult(0, LAUNCH_PERMISSIONS, results);
        return launch;
    }

    /** Starts the app with its permissions already held, as on every later start. */
    private Activity launch() {
        // Granting before start is the difference from launchAnswering: the screen finds the
        // permissions already held.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(LAUNCH_PERMISSIONS);
        return start(LaunchActivity.class);
    }

    /**
     * Edits the first upgrade row in place, so it must run before launch() for the screen's
     * version check to see the new values. The tests use 1.2.0 over a minimum of 1.0.0 for an
     * optional upgrade and 1.3.0 over 1.2.0 for a forced one.
     */
    private void setVersions(String latest, String min) {
        JsonObject upgrade = server.table("upgrade").get(0).getAsJsonObject();
        upgrade.addProperty("latestVersion", latest);
        upgrade.addProperty("minVersion", min);
    }

    @Test
    public void freshInstallLandsOnLogin() {
        Activity screen = waitForNext(launchAnswering(PackageManager.PERMISSION_GRANTED));
        assertEquals(LoginActivity.class, screen.getClass());
        // The granted path leaves CALL_PHONE held on the screen that follows.
        assertEquals(PackageManager.PERMISSION_GRANTED, screen.checkSelfPermission("android.permission.CALL_PHONE"));
    }

    @Test
    public void deniedPermissionsStillOpenTheApp() {
        Activity screen = waitForNext(launchAnswering(PackageManager.PERMISSION_DENIED));
        assertEquals(LoginActivity.class, screen.getClass());
    }

    @Test
    public void optionalUpgradeCanBeCancelledIntoTheApp() {
        setVersions("1.2.0", "1.0.0");
        Activity launch = launch();
        // The dialog is started for a result, so its intent is kept and started by hand; the same
        // intent is later used to hand the result back.
        Intent request = waitForNextIntent(launch);
        UpgradeDialogActiviy dialog = (UpgradeDialogActiviy) startIntent(request);
        // The dialog shows the upgrade log text from the server row, line breaks included.
        assertEquals("修复已知问题\n优化使用体验\n", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        click(dialog, R.id.tv_cancel);
        assertTrue(dialog.isFinishing());
        assertEquals(UpgradeDialogActiviy.RESULT_NOUPGRADE, shadowOf(dialog).getResultCode());
        // receiveResult passes RESULT_NOUPGRADE back to the launch screen against the original
        // request, and only after that does the launch screen move on to login.
        shadowOf(launch).receiveResult(request, UpgradeDialogActiviy.RESULT_NOUPGRADE, null);
        assertEquals(LoginActivity.class, waitForNext(launch).getClass());
    }

    @Test
    public void forcedUpgradeOffersNoWayPastAndInstallsTheDownload() {
        setVersions("1.3.0", "1.2.0");
        // Storage is marked mounted before the dialog exists, so the download that the upgrade
        // click starts finds it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity launch = launch();
        UpgradeDialogActiviy dialog = (UpgradeDialogActiviy) waitForNext(launch);
        // A forced upgrade hides both the cancel button and the transparent area around the
        // dialog. Because onKeyDown returns true, Back is consumed and does not close the dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.view_transparent).getVisibility());
        assertTrue(dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // The device checks that the download carries the installed app's signature.
        Signature signature = new Signature(new byte[]{1, 2, 3});
        PackageManager pm = dialog.getPackageManager();
        // The installed package's info is changed in place, and the archive is registered at the
        // exact path the download writes to (mk_driver, then the version 1.3.0, then .apk). Both
        // sides therefore carry the same single signature.
        shadowOf(pm).getInternalMutablePackageInfo(dialog.getPackageName()).signatures = new Signature[]{signature};
        File apk = new File(FileUtil.getApkPath(dialog), "mk_driver1.3.0.apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = dialog.getPackageName();
        archive.signatures = new Signature[]{signature};
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);

        click(dialog, R.id.tv_upgrade);
        // The button row hides as soon as the download starts.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_button).getVisibility());
        waitUntil(dialog::isFinishing);
        // The dialog finishes only after the download, so by this point the file holds bytes.
        assertTrue(apk.length() > 0);
        Intent install = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent hands the APK over as a FileProvider content URI under the apk path,
        // named from version 1.3.0, not as a file path.
        assertEquals("content://com.quararix.mk.manage.fileprovider/apk/mk_driver1.3.0.apk", install.getData().toString());
        // Result code 0 is Activity.RESULT_CANCELED, unlike the RESULT_NOUPGRADE that the cancel
        // path returns.
        assertEquals(0, shadowOf(dialog).getResultCode());
    }

    @Test
    public void failedDownloadGivesTheButtonsBack() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The bean is built by hand and the dialog is started directly, without the launch screen.
        // The soft URL ends in a path that the test expects the download to fail on.
        AppUpgradeBean bean = new AppUpgradeBean();
        bean.setStatus(3);
        bean.setAppVersion("1.3.0");
        bean.setLogUpdate("");
        bean.setSoftUrl(server.baseUrl() + "pkg/app/driver/none");
        UpgradeDialogActiviy dialog = start(UpgradeDialogActiviy.class, new Intent().putExtra("AppUpgradeBean", bean));
        click(dialog, R.id.tv_upgrade);
        // On failure the buttons return and the progress row hides, and the dialog stays open, so
        // the upgrade can be tried again.
        waitUntil(() -> dialog.findViewById(R.id.ll_button).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_progress).getVisibility());
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void routesBySignedInUser() {
        // no token → login; staff stored → staff home at once; otherwise submitCheck decides
        assertEquals(LoginActivity.class, waitForNext(launch()).getClass());
        // encode returns the manager, so the two writes chain.
        MMKVManager.get().encode("token", "any").encode("user_type", 2);
        assertEquals(YGHomeActivity.class, waitForNext(launch()).getClass());
        // With user_type reset to 0, later launches go through the server check. After each
        // signIn, the signed-in phone's record decides the route.
        MMKVManager.get().encode("user_type", 0);
        signIn("13800000001");
        assertEquals(ZCRHomeActivity.class, waitForNext(launch()).getClass());
        signIn("13800000004");
        assertEquals(InfoVerifyTipActivity.class, waitForNext(launch()).getClass());
        signIn("13800000002");
        assertEquals(YGHomeActivity.class, waitForNext(launch()).getClass());
        // After the last launch, user_type reads 2, matching the staff home that the check routed
        // to.
        assertEquals(2, MMKVManager.get().decodeInt("user_type"));
    }

    @Test
    public void recommendUrlOpensThePageWithTheToken() {
        // recommendUrl is added to the user record before sign-in, so the check sees it.
        server.find("users", "phone", "13800000004").addProperty("recommendUrl", "https://h5.example/recommend");
        String token = signIn("13800000004");
        Activity page = waitForNext(launch());
        assertEquals(RecommendDriverWebViewActivity.class, page.getClass());
        // The page URL is the recommendUrl with the token that signIn returned appended as a token
        // query parameter.
        assertEquals("https://h5.example/recommend?token=" + token,
                page.getIntent().getStringExtra(RecommendDriverWebViewActivity.EXTRA_URL));
    }

    @Test
    public void failedCheckGoesToLogin() {
        // A stored token with no sign-in behind it makes the check fail, and a failed check routes
        // to login, as having no token does.
        MMKVManager.get().encode("token", "ended-token");
        assertEquals(LoginActivity.class, waitForNext(launch()).getClass());
    }
}
