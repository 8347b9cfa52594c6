/*
 * Binds BaseToolbarStatusbarActivity's five toolbar views by id, routes clicks on the back icon to
 * back(), and undoes both on unbind. BaseSmartRefreshActivity_ViewBinding calls this constructor
 * first and this unbind last, so the toolbar views are bound before its own views and released
 * after them. A missing view or a wrong type throws with the field and method names.
 */
package com.quararix.mk.manage.module.base.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class BaseToolbarStatusbarActivity_ViewBinding implements Unbinder {
  private BaseToolbarStatusbarActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view after the field on target has
   * been nulled.
   */
  private View mBackView;

  public BaseToolbarStatusbarActivity_ViewBinding(BaseToolbarStatusbarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseToolbarStatusbarActivity_ViewBinding(final BaseToolbarStatusbarActivity target,
      View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_tv_tool_bar_title, "field 'mToolbarTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_iv_tool_bar_back, "field 'mToolbarBackIv' and method 'back'");
    target.mToolbarBackIv = Utils.castView(view, R.id.common_iv_tool_bar_back, "field 'mToolbarBackIv'", ImageView.class);
    mBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, so a quick double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_tv_tool_bar_righttv, "field 'mToolbarRightTv'", TextView.class);
    target.mToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_iv_tool_bar_rightbtn, "field 'mToolbarRightIv'", ImageView.class);
    target.mDividerView = Utils.findRequiredView(source, R.id.common_tv_tool_bar_divider, "field 'mDividerView'");
  }

  @Override
  public void unbind() {
    BaseToolbarStatusbarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarBackIv = null;
    target.mToolbarRightTv = null;
    target.mToolbarRightIv = null;
    target.mDividerView = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
