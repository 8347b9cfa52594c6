/*
 * Binds BaseSmartRefreshActivity's refresh layout, overlay and overlay icon by id, on top of the
 * toolbar views its superclass binds, and clears them again on unbind. Each lookup throws, naming
 * the field, if a view with that id is missing or has the wrong type.
 */
package com.quararix.mk.manage.module.base.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseSmartRefreshActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
  private BaseSmartRefreshActivity target;

  public BaseSmartRefreshActivity_ViewBinding(BaseSmartRefreshActivity target) {
    // With no source view given, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseSmartRefreshActivity_ViewBinding(BaseSmartRefreshActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_layout_smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.common_loading_layout, "field 'mLoadingLayout'", LinearLayout.class);
    target.mLoadingIconIv = Utils.findRequiredViewAsType(source, R.id.common_loading_icon, "field 'mLoadingIconIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseSmartRefreshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
    target.mLoadingIconIv = null;

    // The superclass unbind runs last, after this class's fields are cleared, and it also removes
    // the back-button click listener.
    super.unbind();
  }
}
