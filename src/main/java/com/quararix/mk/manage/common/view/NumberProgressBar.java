/*
 * Custom View that draws a horizontal progress line with the percentage text riding at the end of
 * the reached part. setProgress clamps the value and requests a redraw. onMeasure sizes the height
 * to one line of text. onDraw splits the width between the reached line, the text and the
 * remaining line.
 */
package com.quararix.mk.manage.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quararix.mk.manage.R;

/**
 * 带百分比数字的水平进度条，进度0~100
 */
public class NumberProgressBar extends View {

    private static final int MAX = 100;

    private int mProgress;
    /**
     * The line and text paints are set up once in the constructor from density-scaled sizes: 2 dp
     * lines and 12 dp text.
     */
    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mReachedPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        mReachedPaint.setStrokeWidth(2 * density);
        mUnreachedPaint.setColor(ContextCompat.getColor(context, R.color.gray_dbe1e9));
        mUnreachedPaint.setStrokeWidth(2 * density);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        mTextPaint.setTextSize(12 * density);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 → 100, -5 → 0. invalidate schedules onDraw.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is one line of text plus vertical padding. resolveSize lets an exact or
        // at-most measure spec override it.
        int height = (int) (mTextPaint.getFontSpacing() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mProgress + "%";
        float textWidth = mTextPaint.measureText(text);
        // The text width is subtracted so the label still fits at 100%. For a 300 px view with no
        // padding and "50%" measuring 30 px, the bar width is 270.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth;
        float centerY = getHeight() / 2f;
        // Continuing that example: reachedEnd = 0 + 270 × 50 / 100 = 135.
        float reachedEnd = getPaddingLeft() + width * mProgress / MAX;
        canvas.drawLine(getPaddingLeft(), centerY, reachedEnd, centerY, mReachedPaint);
        // ascent is negative, so subtracting (descent + ascent) / 2 places the text baseline so
        // the glyphs are centred on centerY.
        canvas.drawText(text, reachedEnd, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        // In the example the grey line runs from 165 to 300. At 100% its start and end meet, so it
        // has zero length.
        canvas.drawLine(reachedEnd + textWidth, centerY, getWidth() - getPaddingRight(), centerY, mUnreachedPaint);
    }
}
