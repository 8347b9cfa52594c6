/*
 * Binds RecommendDriverWebViewActivity's four toolbar and WebView fields to views under a root
 * view. It also routes the toolbar's right button to noRecommendDriver through a debounced click
 * listener. unbind() must follow exactly once: it nulls those fields and detaches the click
 * listener.
 */
package com.quararix.mk.manage.module.login.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.view.ProgressWebView;

public class RecommendDriverWebViewActivity_ViewBinding implements Unbinder {
  private RecommendDriverWebViewActivity target;

  /**
   * The only view with a listener, kept so unbind() can detach it.
   */
  private View mCommonRightBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public RecommendDriverWebViewActivity_ViewBinding(RecommendDriverWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendDriverWebViewActivity_ViewBinding(final RecommendDriverWebViewActivity target,
      View source) {
    this.target = target;

    target.mWebToolbar = Utils.findRequiredViewAsType(source, R.id.common_rl_tool_bar, "field 'mWebToolbar'", RelativeLayout.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.common_iv_tool_bar_back, "field 'mBackIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_tv_tool_bar_title, "field 'mTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
    View view;
    // Bound for its click only; the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.common_tv_tool_bar_rightbtn, "method 'noRecommendDriver'");
    mCommonRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noRecommendDriver();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendDriverWebViewActivity target = this.target;
    // A second unbind() throws, since target is nulled before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebToolbar = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mWebView = null;

    mCommonRightBtnView.setOnClickListener(null);
    mCommonRightBtnView = null;
  }
}
