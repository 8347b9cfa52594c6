package com.zackratos.ultimatebarx.library;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for UltimateBarX, which is not served. It keeps the chain this app calls: the status
 * bar is made transparent and the given drawable drawn behind it, and with fitWindow the content
 * is laid out below the bar.
 */
public class UltimateBarX {

    private final FragmentActivity mActivity;
    private boolean mFitWindow;
    private int mDrawableRes;

    private UltimateBarX(FragmentActivity activity) {
        mActivity = activity;
    }

    public static UltimateBarX with(FragmentActivity activity) {
        return new UltimateBarX(activity);
    }

    public UltimateBarX fitWindow(boolean fitWindow) {
        mFitWindow = fitWindow;
        return this;
    }

    public UltimateBarX drawableRes(int drawableRes) {
        mDrawableRes = drawableRes;
        return this;
    }

    public void applyStatusBar() {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (mDrawableRes != 0) {
            mActivity.getWindow().getDecorView().setBackground(ContextCompat.getDrawable(mActivity, mDrawableRes));
        }
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(mFitWindow);
            root.requestApplyInsets();
        }
    }
}
