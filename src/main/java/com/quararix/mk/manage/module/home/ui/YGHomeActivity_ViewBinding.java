/*
 * Binds YGHomeActivity's three click targets: the constructor finds each view by id in the source
 * view, stores it, and attaches a debounced listener that calls the matching handler. unbind must
 * run once, after construction; it drops the activity and detaches and clears every listener.
 */
package com.quararix.mk.manage.module.home.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class YGHomeActivity_ViewBinding implements Unbinder {
  private YGHomeActivity target;

  private View view2131230845;

  private View view2131230826;

  private View view2131231131;

  public YGHomeActivity_ViewBinding(YGHomeActivity target) {
    // With no source given, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YGHomeActivity_ViewBinding(final YGHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description string names the method in that error.
    view = Utils.findRequiredView(source, R.id.btn_validatecar, "method 'gotoValidateCar'");
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoValidateCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_adddrivinglicense, "method 'addDrivingLicense'");
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDrivingLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gotozcr, "method 'gotoZcr'");
    view2131231131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoZcr();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131231131.setOnClickListener(null);
    view2131231131 = null;
  }
}
