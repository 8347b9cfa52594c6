/*
 * Connects seven view fields of WithdrawActivity to views found by id and wires its handlers: taps
 * on the change link, the "all" link and the withdraw button, and every text change in the amount
 * box. The parent binding runs first, then the fields are assigned one by one. unbind clears the
 * fields, detaches each listener and finally calls the parent. An instance can be unbound once;
 * another call throws IllegalStateException.
 */
package com.quararix.mk.manage.module.wallet.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;

@SuppressWarnings("all")
public class WithdrawActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
  private WithdrawActivity target;

  private View view7f0802d7;

  private View view7f0800dc;

  /**
   * Kept so unbind can remove this exact watcher, since removeTextChangedListener needs the same
   * instance that was added.
   */
  private TextWatcher view7f0800dcTextWatcher;

  private View view7f0802cd;

  private View view7f080080;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Without an explicit root, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTypeTv'", TextView.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconIv'", ImageView.class);
    // The change link is both a field and a click target, so it is found untyped and then cast.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'mChangeTv' and method 'changeWithDrawType'");
    target.mChangeTv = Utils.castView(view, R.id.tv_change, "field 'mChangeTv'", TextView.class);
    view7f0802d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeWithDrawType();
      }
    });
    target.mCanWithDrawTv = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'mCanWithDrawTv'", TextView.class);
    // The amount box fills mAmountEt and also receives the watcher, so it is fetched untyped and
    // then cast.
    view = Utils.findRequiredView(source, R.id.et_amount, "field 'mAmountEt' and method 'amountChange'");
    target.mAmountEt = Utils.castView(view, R.id.et_amount, "field 'mAmountEt'", EditText.class);
    view7f0800dc = view;
    // Only onTextChanged forwards, matching the TEXT_CHANGED callback declared on amountChange. It
    // fires on every edit, including setText from code such as withdrawAllAmount.
    view7f0800dcTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.amountChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800dcTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mAllTv' and method 'withdrawAllAmount'");
    target.mAllTv = Utils.castView(view, R.id.tv_all, "field 'mAllTv'", TextView.class);
    view7f0802cd = view;
    // A debounced tap on "all" fills in the whole balance through withdrawAllAmount.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawAllAmount();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mWithDrawBtn' and method 'toWithdraw'");
    target.mWithDrawBtn = Utils.castView(view, R.id.btn_withdraw, "field 'mWithDrawBtn'", Button.class);
    view7f080080 = view;
    // Also debounced, which works together with toWithdraw disabling the button to keep a quick
    // double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWithdraw();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind would hit the nulled view references, so it fails early with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTv = null;
    target.mIconIv = null;
    target.mChangeTv = null;
    target.mCanWithDrawTv = null;
    target.mAmountEt = null;
    target.mAllTv = null;
    target.mWithDrawBtn = null;

    // Each listener is detached before its view reference is dropped, so the view no longer
    // reaches target through it.
    view7f0802d7.setOnClickListener(null);
    view7f0802d7 = null;
    ((TextView) view7f0800dc).removeTextChangedListener(view7f0800dcTextWatcher);
    // Dropped only after the watcher has been removed from the EditText, so later edits no longer
    // call amountChange.
    view7f0800dcTextWatcher = null;
    view7f0800dc = null;
    view7f0802cd.setOnClickListener(null);
    view7f0802cd = null;
    view7f080080.setOnClickListener(null);
    view7f080080 = null;

    // The parent releases its bindings after this class.
    super.unbind();
  }
}
