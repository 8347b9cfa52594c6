package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's time listener (the library is not served). It is told the
 * date the user confirmed, and the picker view it was confirmed in.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
