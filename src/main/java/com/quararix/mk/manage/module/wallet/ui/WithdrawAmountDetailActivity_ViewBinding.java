/*
 * Binds five text fields of WithdrawAmountDetailActivity by id and routes taps on the rule text to
 * showRule. The parent binding is built first. unbind clears the fields and the listener, then
 * calls the parent; it throws if called twice.
 */
package com.quararix.mk.manage.module.wallet.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;

@SuppressWarnings("all")
public class WithdrawAmountDetailActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
  private WithdrawAmountDetailActivity target;

  /**
   * Kept so unbind can detach the rule text's click listener.
   */
  private View view7f080309;

  public WithdrawAmountDetailActivity_ViewBinding(WithdrawAmountDetailActivity target) {
    // Lookups default to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawAmountDetailActivity_ViewBinding(final WithdrawAmountDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_ddsr = Utils.findRequiredViewAsType(source, R.id.tv_ddsr, "field 'tv_ddsr'", TextView.class);
    target.tv_btsr = Utils.findRequiredViewAsType(source, R.id.tv_btsr, "field 'tv_btsr'", TextView.class);
    target.tv_fjdf = Utils.findRequiredViewAsType(source, R.id.tv_fjdf, "field 'tv_fjdf'", TextView.class);
    target.tv_txje = Utils.findRequiredViewAsType(source, R.id.tv_txje, "field 'tv_txje'", TextView.class);
    // The rule text has no field, only a handler; if the id is missing, the error names showRule.
    view = Utils.findRequiredView(source, R.id.tv_guize, "method 'showRule'");
    view7f080309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRule();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawAmountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_ddsr = null;
    target.tv_btsr = null;
    target.tv_fjdf = null;
    target.tv_txje = null;

    // Detached before being dropped, so the view stops holding target through the listener.
    view7f080309.setOnClickListener(null);
    view7f080309 = null;

    // The parent unbinds last.
    super.unbind();
  }
}
