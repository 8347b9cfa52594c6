/*
 * Bottom sheet dialog that, on its first show, measures the content with id ll_costdetail and
 * makes that height the sheet's collapsed (peek) height, so the sheet opens showing the whole
 * block. Later shows reuse the stored height. A static helper returns the display height in
 * pixels.
 */
package com.quararix.mk.manage.common.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.quararix.mk.manage.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 重写BottomSheetDialog
 * 首次显示时将 peekHeight 设置为内容视图的测量高度
 */

public class MyBottomSheetDialog extends BottomSheetDialog {

    /**
     * Zero means not measured yet; once it is set, show() skips measuring.
     */
    int peekHeight = 0;

    public MyBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public MyBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected MyBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static int getScreenHeight(@NonNull Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }


    @Override
    public void show() {
        super.show();
        //通过 BottomSheetBehavior 将 peekHeight 设置为内容视图的高度
        if (peekHeight == 0) {
            // This runs after super.show() so the content is already in the window. The layout
            // must contain ll_costdetail, or this is null and measure throws.
            View llCostList = findViewById(R.id.ll_costdetail);
            // Zero specs are UNSPECIFIED, so the view reports its natural height rather than one
            // clipped by the sheet.
            llCostList.measure(0, 0);//计算宽高
            peekHeight = llCostList.getMeasuredHeight();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(findViewById(R.id.design_bottom_sheet));
            behavior.setPeekHeight(peekHeight);
        }
    }
}
