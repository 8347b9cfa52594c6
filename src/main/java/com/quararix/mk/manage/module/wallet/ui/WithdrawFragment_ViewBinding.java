/*
 * Connects `WithdrawFragment.mRecyclerView` to the view with the shared recycler id when bound,
 * after the parent binding has set up its own fields. `unbind` releases that field first and then
 * lets the parent release its own.
 */
package com.quararix.mk.manage.module.wallet.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseSmartRefreshFragment_ViewBinding;

public class WithdrawFragment_ViewBinding extends BaseSmartRefreshFragment_ViewBinding {
  private WithdrawFragment target;

  public WithdrawFragment_ViewBinding(WithdrawFragment target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife throws here if the view is missing or is not a `RecyclerView`.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawFragment target = this.target;
    // A second `unbind` call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
