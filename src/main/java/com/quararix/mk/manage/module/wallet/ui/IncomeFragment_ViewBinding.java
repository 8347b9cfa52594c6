/*
 * Binds IncomeFragment's mRecyclerView to the common_recycler_view view found in source, after the
 * base binding has run. unbind sets the field to null before calling the base unbind. Because
 * unbind also clears target, a second call throws IllegalStateException.
 */
package com.quararix.mk.manage.module.wallet.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseSmartRefreshFragment_ViewBinding;

public class IncomeFragment_ViewBinding extends BaseSmartRefreshFragment_ViewBinding {
  private IncomeFragment target;

  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
