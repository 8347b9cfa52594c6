/*
 * Butter Knife binding for UpgradeDialogActiviy. The constructor looks up each bound view in the
 * source view and stores it in the activity's fields, then wires the cancel and upgrade views to
 * the matching methods. unbind nulls those fields, detaches both listeners, and throws if called
 * twice.
 */
package com.quararix.mk.manage.module.launch.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.view.NumberProgressBar;

public class UpgradeDialogActiviy_ViewBinding implements Unbinder {
  private UpgradeDialogActiviy target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View cancelView;

  private View upgradeView;

  @UiThread
  public UpgradeDialogActiviy_ViewBinding(UpgradeDialogActiviy target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeDialogActiviy_ViewBinding(final UpgradeDialogActiviy target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or of another type, so the layout must
    // contain every bound id.
    target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mBtnLayout'", LinearLayout.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'mProgressLayout'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", NumberProgressBar.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'mProgressTv'", TextView.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelBtn' and method 'cancel'");
    target.mCancelBtn = Utils.castView(view, R.id.tv_cancel, "field 'mCancelBtn'", TextView.class);
    cancelView = view;
    // The debouncing listener drops a repeat click that comes before the first is handled, so a
    // double tap cannot run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'mUpgradeBtn' and method 'upgrade'");
    target.mUpgradeBtn = Utils.castView(view, R.id.tv_upgrade, "field 'mUpgradeBtn'", TextView.class);
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.upgrade();
      }
    });
    target.mTranView = Utils.findRequiredView(source, R.id.view_transparent, "field 'mTranView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeDialogActiviy target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLayout = null;
    target.mProgressLayout = null;
    target.mProgressBar = null;
    target.mProgressTv = null;
    target.mMessageTv = null;
    target.mCancelBtn = null;
    target.mUpgradeBtn = null;
    target.mTranView = null;

    // Removing the listeners drops their references to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
  }
}
