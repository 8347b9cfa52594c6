package com.quararix.mk.manage.common.view.sliderbutton;

/**
 * Callback for when the {@link Slider} slide is successfully completed.
 */
public interface OnSlideCompleteListener {
    /**
     * Callback for when the slide is complete.
     */
    void onSlideComplete();
}
