/*
 * Shows two kinds of AlertDialog on an Activity: a one-button notice, and a two-button
 * confirmation that reports the choice through DialogClickListener.
 */
package com.quararix.mk.manage.common.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.quararix.mk.manage.R;

public class DialogUtil {

    /**
     * Receives the button choice of showCommonDialog; okAction is called for the positive button
     * and cancelAction for the negative one.
     */
    public interface DialogClickListener {
        void okAction();

        void cancelAction();
    }

    /**
     * 登录失败次数过多等不能登录的提示
     */
    public static void showNotLoginDialog(Activity activity, String message) {
        // Showing a dialog on an Activity that is finishing can fail with a bad window token, so
        // the dialog is skipped.
        if (activity.isFinishing()) {
            return;
        }
        // A null click listener still closes the dialog, because AlertDialog buttons dismiss it
        // after any click.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.warm_prompt)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static void showCommonDialog(Activity activity, String title, String message, String cancelText,
                                        String okText, final DialogClickListener listener) {
        // Same guard as above: nothing is shown while the Activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        // The dialog stays cancelable by the back key or an outside touch, and in that case
        // neither listener method runs.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // listener must be non-null, because each button click calls it directly.
                        // The dialog closes after the callback returns.
                        listener.cancelAction();
                    }
                })
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.okAction();
                    }
                })
                .show();
    }
}
