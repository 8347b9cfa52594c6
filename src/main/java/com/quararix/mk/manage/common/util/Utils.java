/*
 * Static helpers for string checks, unit and number conversion, keyboard and dialer actions, and
 * device identifiers. The device-identifier methods run every value through headerSafe, so each
 * result is either printable ASCII or empty. Several methods read the Application through
 * MKApplication.getInstance, so they only work after its onCreate.
 */
package com.quararix.mk.manage.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.quararix.mk.manage.BuildConfig;
import com.quararix.mk.manage.MKApplication;

import java.net.NetworkInterface;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

/**
 * 通用工具方法
 */
public class Utils {

    public static boolean isEmpty(String str) {
        // Strings of only whitespace count as empty: "  " → true, " a " → false.
        return str == null || str.trim().length() == 0;
    }

    public static boolean notEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isEmpty(Collection<?> collection) {
        // Returns true for both null and a collection with no elements.
        return collection == null || collection.isEmpty();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 → 27.5
        // + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽高（像素）
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(Activity activity, String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed and no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
    }

    public static void hideSoftKeyb(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view still supplies a window token for hiding the
        // keyboard.
        hideSoftKeyb(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideSoftKeyb(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the input service or the view is missing.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 空或非数字返回0
     */
    public static double parseStringToDouble(String str) {
        try {
            // A null str throws inside the try and also returns 0. Examples: " 12.5 " → 12.5,
            // "abc" → 0.
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 金额保留两位小数
     */
    public static String doubleToString(double value) {
        // Locale.US keeps '.' as the decimal separator on any device locale: 3.456 → "3.46", 2 →
        // "2.00".
        return String.format(Locale.US, "%.2f", value);
    }

    public static String getVersionName() {
        Context context = MKApplication.getInstance();
        try {
            // Reads the version name that is installed now. The build constant is used only if the
            // package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    public static String getDeviceType() {
        return headerSafe(Build.BRAND);
    }

    public static String getDeviceVersion() {
        return headerSafe(Build.VERSION.RELEASE);
    }

    /**
     * Android 10起应用无法读取IMEI，以ANDROID_ID标识设备
     */
    public static String getIMEI() {
        // headerSafe also turns a null id into "".
        return headerSafe(Settings.Secure.getString(MKApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getIMSI() {
        try {
            // Any exception, such as a SecurityException when the phone-state permission is
            // missing, gives "".
            TelephonyManager tm = (TelephonyManager) MKApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            return headerSafe(tm.getSubscriberId());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                // Only the wlan0 interface with a readable hardware address is used. Every other
                // interface is skipped.
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // %02X on a byte prints it unsigned, so -1 gives "FF". Each byte gets a
                    // trailing colon, and the substring call removes the last one.
                    sb.append(String.format("%02X:", b));
                }
                return sb.substring(0, sb.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when no wlan0 address is found or when listing the interfaces throws.
        return "02:00:00:00:00:00";
    }

    private static String headerSafe(String value) {
        // Keeps only characters from space to tilde: null → "", "ab中c" → "abc".
        return value == null ? "" : value.replaceAll("[^\\x20-\\x7e]", "");
    }
}
