/*
 * Links the verify button and the toolbar back button of InfoVerifyTipActivity to its
 * startIdentification and back methods using debouncing click listeners. Each clicked view is kept
 * so unbind can detach its listener before the base class unbinds.
 */
package com.quararix.mk.manage.module.login.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;

public class InfoVerifyTipActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
  private InfoVerifyTipActivity target;

  private View verifyClickView;

  private View backClickView;

  public InfoVerifyTipActivity_ViewBinding(InfoVerifyTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoVerifyTipActivity_ViewBinding(final InfoVerifyTipActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'startIdentification'");
    verifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startIdentification();
      }
    });
    // A view keeps a single click listener, so if the base binding set one on this same back
    // button, this call replaces it with one that calls the activity's overridden back.
    view = Utils.findRequiredView(source, R.id.common_iv_tool_bar_back, "method 'back'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    verifyClickView.setOnClickListener(null);
    verifyClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    super.unbind();
  }
}
