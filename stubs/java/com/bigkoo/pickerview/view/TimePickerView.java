package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's time picker (the library is not served). show() opens the
 * platform's DatePickerDialog with the builder's title above the picker and its colours, limited to
 * its date range and starting on the date given to setDate; the confirmed day goes to the listener
 * as a Date (at the start of that day).
 */
public class TimePickerView {

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final String mTitle;
    private final int mTitleColor;
    private final int mSubmitColor;
    private final int mCancelColor;
    private final Calendar mStartDate;
    private final Calendar mEndDate;
    private Calendar mDate = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, String title, int titleColor,
                          int submitColor, int cancelColor, Calendar startDate, Calendar endDate) {
        mContext = context;
        mListener = listener;
        mTitle = title;
        mTitleColor = titleColor;
        mSubmitColor = submitColor;
        mCancelColor = cancelColor;
        mStartDate = startDate;
        mEndDate = endDate;
    }

    /**
     * The day the dialog opens on; the dialog keeps it inside the range.
     */
    public void setDate(Calendar date) {
        if (date != null) {
            mDate = date;
        }
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (mListener == null) {
                    return;
                }
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                mListener.onTimeSelect(picked.getTime(), view);
            }
        }, mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = dialog.getDatePicker();
        if (mStartDate != null) {
            datePicker.setMinDate(mStartDate.getTimeInMillis());
        }
        if (mEndDate != null) {
            datePicker.setMaxDate(mEndDate.getTimeInMillis());
        }

        if (mTitle != null) {
            TextView titleTv = new TextView(mContext);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    mContext.getResources().getDisplayMetrics());
            titleTv.setPadding(padding, padding, padding, padding);
            titleTv.setGravity(Gravity.CENTER);
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleTv.setText(mTitle);
            if (mTitleColor != 0) {
                titleTv.setTextColor(mTitleColor);
            }
            // The platform's date dialog shows no dialog title, so the title heads its content.
            LinearLayout content = new LinearLayout(mContext);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(titleTv);
            content.addView(datePicker);
            dialog.setView(content);
        }

        dialog.show();

        // The buttons exist only once the dialog is shown.
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (submit != null && mSubmitColor != 0) {
            submit.setTextColor(mSubmitColor);
        }
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (cancel != null && mCancelColor != 0) {
            cancel.setTextColor(mCancelColor);
        }
    }
}
