/*
 * Binds the title, back icon and ProgressWebView of CommonWebViewActivity by id and nulls them on
 * unbind. It does not extend the toolbar binding, so the back icon gets no click handler from this
 * class; the views go into the target's own fields mTitleTv and mBackIv.
 */
package com.quararix.mk.manage.module.base.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.view.ProgressWebView;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_tv_tool_bar_title, "field 'mTitleTv'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.common_iv_tool_bar_back, "field 'mBackIv'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    CommonWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mBackIv = null;
    target.mWebView = null;
  }
}
