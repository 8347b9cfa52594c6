/*
 * Forwards info messages to Logcat only in builds whose LOG_DEBUG flag is true; in other builds
 * the calls do nothing.
 */
package com.quararix.mk.manage.common.util;

import android.util.Log;

import com.quararix.mk.manage.BuildConfig;

/**
 * 日志，仅在BuildConfig.LOG_DEBUG打开时输出
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.i(tag, msg);
        }
    }
}
