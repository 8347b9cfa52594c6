/*
 * Resolves string resources through the application context, so callers need no Context.
 */
package com.quararix.mk.manage.common.util;

import com.quararix.mk.manage.MKApplication;

public class ResUtil {

    public static String getString(int resID) {
        return MKApplication.getInstance().getApplicationContext().getString(resID);
    }

}
