package com.quararix.mk.manage.module.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.quararix.mk.manage.AppTestCase;
import com.quararix.mk.manage.module.launch.ui.LaunchActivity;
import com.quararix.mk.manage.module.login.ui.LoginActivity;

import org.junit.Test;

public class LaunchTest extends AppTestCase {

    private static final String[] PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CALL_PHONE"};

    /** Starts the app as a fresh install does and grants what it asks for. */
    private Activity launchGranting() {
        LaunchActivity launch = start(LaunchActivity.class);
        assertEquals(PERMISSIONS.length, shadowOf(launch).getLastRequestedPermission().requestedPermissions.length);
        shadowOf(launch.getApplication()).grantPermissions(PERMISSIONS);
        int[] granted = new int[PERMISSIONS.length];
        launch.onRequestPermissionsResult(0, PERMISSIONS, granted);
        return launch;
    }

    @Test
    public void freshInstallLandsOnLogin() {
        Activity launch = launchGranting();
        Activity screen = waitForNext(launch);
        assertEquals(LoginActivity.class, screen.getClass());
        assertEquals(PackageManager.PERMISSION_GRANTED,
                screen.checkSelfPermission("android.permission.CALL_PHONE"));
    }
}
