/*
 * Connects `WithdrawTypeActivity.recyclerview` to the view with id `recyclerview` when bound,
 * after the parent binding has set up its own fields. The one-argument constructor searches the
 * activity's window decor view, and the two-argument one searches the given root. `unbind`
 * releases the field and then lets the parent release its own.
 */
package com.quararix.mk.manage.module.wallet.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;

public class WithdrawTypeActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
  private WithdrawTypeActivity target;

  public WithdrawTypeActivity_ViewBinding(WithdrawTypeActivity target) {
    // Looks up views through the window's decor view, so it must run after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawTypeActivity_ViewBinding(WithdrawTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife throws here if the view is missing or is not a `RecyclerView`.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawTypeActivity target = this.target;
    // A second `unbind` call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    super.unbind();
  }
}
