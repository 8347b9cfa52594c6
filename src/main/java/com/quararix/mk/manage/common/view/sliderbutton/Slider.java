/*
 * A SeekBar that starts dragging only when the press lands on the thumb. On release past
 * COMPLETE_THRESHOLD it notifies the listener, then it always snaps back to zero.
 */
package com.quararix.mk.manage.common.view.sliderbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Main Slider view for {@link OrderSlideView}.
 */
public class Slider extends AppCompatSeekBar {
    /**
     * The comparison is strict, so progress 51 completes and 50 does not.
     */
    private static final int COMPLETE_THRESHOLD = 50;
    private OnSlideCompleteListener listener;
    private Drawable thumb;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setThumb(Drawable thumb) {
        this.thumb = thumb;
        super.setThumb(thumb);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (thumb.getBounds().contains((int) event.getX(), (int) event.getY())) {
                // Keeps scrolling parents from stealing the drag once it has started on the thumb.
                getParent().requestDisallowInterceptTouchEvent(true);
                super.onTouchEvent(event);
            } else {
                // Declining ACTION_DOWN means this view receives no further events in the gesture.
                return false;
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            if (getProgress() > COMPLETE_THRESHOLD) {
                if (listener != null) {
                    // Runs before the reset below, so the listener fires while the thumb is still
                    // at the released position.
                    listener.onSlideComplete();
                }
            }
            getParent().requestDisallowInterceptTouchEvent(false);
            super.onTouchEvent(event);

            // Resetting also calls onProgressChanged, which lets OrderSlideView restore the label.
            setProgress(0);

        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            setProgress(0);
            super.onTouchEvent(event);
        } else {
            super.onTouchEvent(event);
        }

        return true;
    }

    void setOnSlideCompleteListenerInternal(OnSlideCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public Drawable getThumb() {
        return super.getThumb();
    }
}
