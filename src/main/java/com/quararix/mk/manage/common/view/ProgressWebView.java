/*
 * WebView with a 2 dp horizontal progress bar laid over its top edge. The inner chrome client
 * feeds page load progress into the bar and hides or shows it. onScrollChanged moves the bar by
 * the scroll offset so it stays at the top of the visible area. Zoom with built-in controls is
 * turned on.
 */
package com.quararix.mk.manage.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.util.Utils;

public class ProgressWebView extends WebView {
    private ProgressBar progressbar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr
                .progressBarStyleHorizontal);
        // WebView lays its children out like AbsoluteLayout, so the bar is full width, 2 dp high,
        // at x and y 0.
        progressbar.setLayoutParams(new AbsoluteLayout
                .LayoutParams(AbsoluteLayout.LayoutParams
                .FILL_PARENT, Utils.dip2px(getContext(), 2), 0, 0));
        ContextCompat.getColor(context, R.color.colorPrimaryDark);
        progressbar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.webview_progress_bar_states));
        addView(progressbar);
        // Progress reaches the bar only through this client; setting another chrome client from
        // outside stops the updates.
        setWebChromeClient(new WebChromeClient());
        getSettings().setSupportZoom(true);//是否可以缩放
        getSettings().setBuiltInZoomControls(true);//启用内置缩放
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Children scroll with the page content, so the bar is moved to the new scroll offset. For
        // example, after scrolling 300 px down it sits at y 300, the top of the view.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams)
                progressbar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
    private class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressbar.setProgress(newProgress);
            // At 100 the bar hides after 500 ms so the full bar is briefly seen, unless a new load
            // has begun by then; any lower value shows it again for the next load.
            if (newProgress == 100) {
                progressbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (progressbar.getProgress() == 100) {
                            progressbar.setVisibility(GONE);
                        }
                    }
                }, 500);
            } else {
                if (progressbar.getVisibility() == GONE)
                    progressbar.setVisibility(VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
