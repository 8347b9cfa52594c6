/*
 * Six-digit SMS code input built from six single-character number boxes laid out in a row. Typing
 * a digit moves focus forward, and delete on an empty box clears the previous box and moves back.
 * After every typed digit, all boxes are joined, and the listener is called once each box holds a
 * digit. Focus requests on the view always go to the first box.
 */
package com.quararix.mk.manage.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 六位短信验证码输入框，每格一位，输满后回调OnCodeFinishListener
 */
public class PhoneCaptchaView extends LinearLayout {

    private static final int CODE_LENGTH = 6;

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }

    private OnCodeFinishListener mOnCodeFinishListener;

    public PhoneCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Width 0 with weight 1 gives the six boxes equal widths.
            addView(createBox(context, i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mOnCodeFinishListener = listener;
    }

    private EditText createBox(Context context, final int index) {
        final EditText box = new EditText(context);
        box.setGravity(Gravity.CENTER);
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter caps each box at one character, so each box holds at most one digit.
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing a box does not move focus. This also covers previous.setText("") in the
                // key listener below.
                if (s.length() == 0) {
                    return;
                }
                // The last box has no next box, so focus stays on it.
                if (index < CODE_LENGTH - 1) {
                    getChildAt(index + 1).requestFocus();
                }
                checkFinish();
            }
        });
        box.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 空格上按删除键回到前一格
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.length() == 0 && index > 0) {
                    EditText previous = (EditText) getChildAt(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    // Returning true consumes the key, so the empty current box does not process
                    // it again.
                    return true;
                }
                return false;
            }
        });
        return box;
    }

    private void checkFinish() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(((EditText) getChildAt(i)).getText());
        }
        // The length is 6 only when every box holds one digit. Editing a box while all are full
        // calls the listener again with the new code.
        if (code.length() == CODE_LENGTH && mOnCodeFinishListener != null) {
            mOnCodeFinishListener.onComplete(code.toString());
        }
    }

    /**
     * 焦点落在第一格
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // The direction and previous focus rectangle are ignored.
        return getChildAt(0).requestFocus();
    }
}
