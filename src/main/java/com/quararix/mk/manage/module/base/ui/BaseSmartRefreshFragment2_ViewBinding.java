/*
 * Binds the refresh layout and RecyclerView of BaseSmartRefreshFragment2 from a given root view
 * and nulls them on unbind; mAdapter and mItems are left as they are. A missing id or a wrong view
 * type makes the lookup throw with the field name.
 */
package com.quararix.mk.manage.module.base.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseSmartRefreshFragment2_ViewBinding implements Unbinder {
  private BaseSmartRefreshFragment2 target;

  public BaseSmartRefreshFragment2_ViewBinding(BaseSmartRefreshFragment2 target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_layout_smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseSmartRefreshFragment2 target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
