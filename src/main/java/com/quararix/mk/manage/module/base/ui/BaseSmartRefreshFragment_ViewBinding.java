/*
 * Binds the refresh layout, overlay layout and overlay icon of BaseSmartRefreshFragment from a
 * given root view and clears them on unbind. There is no constructor taking only the target, so
 * the caller must pass the view to search, such as the fragment's inflated root.
 */
package com.quararix.mk.manage.module.base.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseSmartRefreshFragment_ViewBinding implements Unbinder {
  private BaseSmartRefreshFragment target;

  public BaseSmartRefreshFragment_ViewBinding(BaseSmartRefreshFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_layout_smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.common_loading_layout, "field 'mLoadingLayout'", LinearLayout.class);
    target.mLoadingIconIv = Utils.findRequiredViewAsType(source, R.id.common_loading_icon, "field 'mLoadingIconIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseSmartRefreshFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind call throws instead of clearing
    // twice.
    this.target = null;

    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
    target.mLoadingIconIv = null;
  }
}
