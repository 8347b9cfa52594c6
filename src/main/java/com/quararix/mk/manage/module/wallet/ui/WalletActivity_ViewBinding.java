/*
 * Binds the wallet screen's tab bar, pager, withdrawable-amount text and withdraw button onto
 * fields of a WalletActivity, and routes taps on the withdraw button and the rule text to its
 * toWithdraw and showWithdrawRule methods. The parent binding runs first, then each view is looked
 * up by id in the source view. unbind reverses this: it clears the fields and listeners and then
 * hands off to the parent. An instance can be unbound once; a second call throws.
 */
package com.quararix.mk.manage.module.wallet.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("all")
public class WalletActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
  private WalletActivity target;

  /**
   * Kept so unbind can detach the click listener from the withdraw button.
   */
  private View view7f080080;

  private View view7f080358;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // With only the activity given, lookups run against its window's decor view, which covers the
    // whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mWithdrawMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'mWithdrawMoneyTv'", TextView.class);
    // Fetched as a plain View because the same view both fills a field and gets a click listener;
    // the description names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mWithDrawBtn' and method 'toWithdraw'");
    target.mWithDrawBtn = Utils.castView(view, R.id.btn_withdraw, "field 'mWithDrawBtn'", Button.class);
    view7f080080 = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap calls toWithdraw
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWithdraw();
      }
    });
    // The rule text has no field, only a click handler, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'showWithdrawRule'");
    view7f080358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWithdrawRule();
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mWithdrawMoneyTv = null;
    target.mWithDrawBtn = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
    view7f080358.setOnClickListener(null);
    view7f080358 = null;

    // The parent unbinds last, after this class has released its own views.
    super.unbind();
  }
}
