/*
 * Binds the car list screen's search box, search icon, tab strip and pager to the activity's
 * fields. It also links the search icon to search() and the toolbar's right-hand text to
 * gotoZcr(). The base binding runs first. unbind() removes both listeners and clears the fields,
 * then hands over to the base unbind.
 */
package com.quararix.mk.manage.module.validatecar.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class ValidateCarActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
  private ValidateCarActivity target;

  private View rightTvView;

  private View searchView;

  /**
   * Looks the views up in the whole window, so the layout must be set before this runs.
   */
  public ValidateCarActivity_ViewBinding(ValidateCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ValidateCarActivity_ViewBinding(final ValidateCarActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'search'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.search();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The right-hand toolbar text is only given a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.common_tv_tool_bar_righttv, "method 'gotoZcr'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoZcr();
      }
    });
  }

  @Override
  public void unbind() {
    ValidateCarActivity target = this.target;
    // The target is cleared first, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.iv_search = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The listeners capture the activity. Removing them stops these views from holding it after
    // unbinding.
    searchView.setOnClickListener(null);
    searchView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;

    super.unbind();
  }
}
