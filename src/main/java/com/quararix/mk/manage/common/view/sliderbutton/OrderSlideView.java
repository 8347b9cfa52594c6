/*
 * A slide-to-confirm control: it inflates a layout holding a text label and a Slider, then wires
 * itself as the slider's progress listener. As the user drags, the label fades; the slider reports
 * completion to the listener given through setOnSlideCompleteListener. updateUI reskins the
 * background, thumb and text together, and setEnabled keeps the container and slider in step.
 */
package com.quararix.mk.manage.common.view.sliderbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quararix.mk.manage.R;

/**
 * View for SlideButton to interact with user.
 */
public class OrderSlideView extends RelativeLayout implements SeekBar.OnSeekBarChangeListener{
    /**
     * Slider background drawable.
     */
    protected Drawable slideBackground;
    /**
     * Boolean to animate the text.
     */
    protected boolean animateSlideText = true;

    /**
     * Slide text.
     */
    protected TextView slideTextView;

    /**
     * Main Slider.
     */
    protected Slider slider;

    public OrderSlideView(Context context) {
        super(context);
        init(null, 0);
    }

    public OrderSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public OrderSlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public OrderSlideView(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr);
    }

    void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(),R.layout.view_order_slide_button,this);

        slideTextView=findViewById(R.id.sv_text);
        slider=findViewById(R.id.sv_slider);

        slider.setOnSeekBarChangeListener(this);

        // Read after inflation, so this holds whatever background the superclass constructor
        // applied from attributes or style, or null if none was set.
        slideBackground = getBackground();

        // Returning true consumes every touch on the label, so those touches do not reach views
        // behind it.
        slideTextView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void setText(CharSequence text) {
        slideTextView.setText(text);
    }

    public void updateUI(Drawable background, Drawable thumb, String text,int textColor){
        setBackground(background);
        slider.setThumb(thumb);
        // A zero offset keeps the new thumb drawn inside the track bounds rather than overhanging
        // its ends.
        slider.setThumbOffset(0);
        slideTextView.setText(text);
        slideTextView.setTextColor(textColor);
    }

    /**
     * Set the slide complete listener.
     *
     * @param listener The {@link OnSlideCompleteListener}.
     */
    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        // The listener is stored on the Slider, which calls it on release; this view keeps no
        // reference of its own.
        slider.setOnSlideCompleteListenerInternal(listener);
    }

    /**
     * Set the slider enabled or not.
     *
     * @param enabled true = enabled, false = disabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling a parent view does not disable its children, so the slider must be switched
        // explicitly.
        slider.setEnabled(enabled);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(animateSlideText) {
            // Alpha is 1 minus progress/100: progress 0 gives full opacity, 50 gives 0.5. When the
            // slider snaps back to 0, this callback restores full opacity.
            slideTextView.setAlpha(1.0f-(float)progress/100.0f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
