/*
 * Permission gate for LaunchActivity. needPermissionWithPermissionCheck calls
 * target.needPermission at once when the permissions are held, or asks the system for them.
 * onRequestPermissionsResult then routes the answer for request code 0 to needPermission when
 * verification passes, and to deniedPermission otherwise.
 */
package com.quararix.mk.manage.module.launch.ui;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LaunchActivityPermissionsDispatcher {
    private static final String[] PERMISSION_NEEDPERMISSION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CALL_PHONE"};
    /**
     * Ties the system's answer back to this request; any other code reaches the default branch and
     * is ignored.
     */
    private static final int REQUEST_NEEDPERMISSION = 0;

    private LaunchActivityPermissionsDispatcher() {
    }

    static void needPermissionWithPermissionCheck(LaunchActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
            target.needPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
        }
    }

    static void onRequestPermissionsResult(LaunchActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDPERMISSION:
                // An empty grant array, as on a cancelled request, falls to deniedPermission.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needPermission();
                } else {
                    target.deniedPermission();
                }
                break;
            default:
                break;
        }
    }
}
