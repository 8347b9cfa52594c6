/*
 * Connects AllFragment's mRecyclerView field to the common_recycler_view view after the base
 * binding has run, and sets the field back to null on unbind. unbind works only once: the first
 * call sets target to null, so a second call throws IllegalStateException.
 */
package com.quararix.mk.manage.module.wallet.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseSmartRefreshFragment_ViewBinding;

public class AllFragment_ViewBinding extends BaseSmartRefreshFragment_ViewBinding {
  private AllFragment target;

  public AllFragment_ViewBinding(AllFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
