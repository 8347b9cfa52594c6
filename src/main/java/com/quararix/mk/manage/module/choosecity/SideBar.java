/*
 * Draws 27 index labels stacked evenly down the view and turns the vertical touch position into
 * one of them. onDraw and onTouchEvent share mChoose: a touch sets it to the label under the
 * finger and invalidates, and drawing highlights that label in bold with a darker color. A newly
 * touched label is reported once to the listener and written into the dialog TextView. Lifting or
 * cancelling the touch clears the choice, the background and the dialog. The listener and the
 * dialog may both be left unset.
 */
package com.quararix.mk.manage.module.choosecity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quararix.mk.manage.R;

/**
 * 城市列表右侧的字母索引条
 * 竖排画出A-Z和#，手指按住或滑过时把所在字母交给监听，并在传入的TextView中显示该字母
 */
public class SideBar extends View {

    /**
     * Drawing and hit-testing both divide the height by this length, so adding or removing entries
     * rescales both together.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener mOnTouchingLetterChangedListener;

    // 当前按住的字母，-1为没有
    private int mChoose = -1;

    /**
     * Created once and reused by every onDraw call. Color and bold are reset for each label before
     * it is drawn.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 显示按住字母的浮层
    private TextView mTextDialog;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp is converted to pixels through the display metrics, so the label size follows the
        // user's font scale.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mOnTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Each label gets an equal slot; for example, a 540px view gives 540/27 = 20px per label.
        float letterHeight = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // 文字在每格中竖直居中
        float baselineOffset = (letterHeight - fontMetrics.ascent - fontMetrics.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(ContextCompat.getColor(getContext(),
                    i == mChoose ? R.color.black_262f52 : R.color.gray_888888));
            mPaint.setFakeBoldText(i == mChoose);
            // x is the view's center because the text align is CENTER. y is the slot top plus
            // baselineOffset; with a 20px slot, ascent -11 and descent 3, the offset is
            // (20+11-3)/2 = 14.
            canvas.drawText(LETTERS[i], width / 2f, letterHeight * i + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps y to a slot by proportion: y=100 on a 540px view gives 100/540*27 = 5.0, which is
        // "F". The cast truncates toward zero, so y=-10 gives -0.5 and becomes 0. A y at or past
        // the height gives 27 or more and is ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The pressed background is set on every down and move event, even when the label
                // does not change.
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_dbe1e9));
                // Sliding within one slot notifies only once, because the index must differ from
                // mChoose. An out-of-range position keeps the previous choice.
                if (index >= 0 && index < LETTERS.length && index != mChoose) {
                    mChoose = index;
                    if (mOnTouchingLetterChangedListener != null) {
                        mOnTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[index]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                // Returning true on down is what keeps the following move, up and cancel events
                // coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Color 0 is fully transparent, which removes the pressed background.
                setBackgroundColor(0);
                mChoose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.GONE);
                }
                invalidate();
                return true;
        }
        // Any other action, such as an extra pointer, falls through to View's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * 触摸字母变化的回调
     */
    public interface OnTouchingLetterChangedListener {
        /**
         * Receives the label string, "A" to "Z" or "#", each time the touched slot changes.
         */
        void onTouchingLetterChanged(String s);
    }
}
