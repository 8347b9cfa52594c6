/*
 * Shows and hides one indeterminate, cancelable ProgressDialog per helper instance. The dialog is
 * built on the first show with the message id given at construction, then reused. Both show and
 * close catch any exception and only print the stack trace, so a failure never reaches the caller.
 */
package com.quararix.mk.manage.common.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.quararix.mk.manage.R;

/**全局Loading框*/
public class ProgressDialogUtil {
    private ProgressDialog mDialog;
    private Context mContext;
    private static final int DEFAULT_RESID = R.string.loading;
    /**
     * Read only when the dialog is first created.
     */
    private int resId = 0;

    public ProgressDialogUtil(Context context) {
        this(context, DEFAULT_RESID);
    }

    public ProgressDialogUtil(Context context, int id) {
        this.mContext = context;
        this.resId = id;
    }

    /**显示loading*/
    public void showProgressDialog() {
        try {
            // An existing dialog is reused; the isShowing check avoids calling show() on a dialog
            // already visible.
            if (checkDialog()) {
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            } else {
                createProgressDialog(resId);
                mDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**关闭Loading*/
    public void closeProgressDialog() {
        try {
            if (checkDialog() && mDialog.isShowing()){
                mDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**创建loading框*/
    private void createProgressDialog(int resid) {
        mDialog = new ProgressDialog(mContext);
        mDialog.setMessage(mContext.getString(resid));
        mDialog.setIndeterminate(true);
        mDialog.setCancelable(true);
    }

    /**重置字符*/
    public void setResId(int resId) {
        // Only changes the message of a dialog that already exists; before the first show this has
        // no effect, and creation still uses the constructor's id.
        if (mDialog != null) {
            mDialog.setMessage(mContext.getString(resId));
        }
    }

    private boolean checkDialog() {
        return mDialog != null;
    }
}
