/*
 * Binds the name text view, the binding-status text view and the container layout of a
 * withdrawal-channel row holder from the given root view, and sets them to null on unbind, which
 * may run only once.
 */
package com.quararix.mk.manage.module.wallet.viewbinder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class WithdrawTypeViewBinder$ItemViewHolder_ViewBinding implements Unbinder {
  private WithdrawTypeViewBinder.ItemViewHolder target;

  @UiThread
  public WithdrawTypeViewBinder$ItemViewHolder_ViewBinding(
      WithdrawTypeViewBinder.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the requested class, and puts
    // the field name in the message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bd = Utils.findRequiredViewAsType(source, R.id.tv_bd, "field 'tv_bd'", TextView.class);
    target.rl_mode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rl_mode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawTypeViewBinder.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_bd = null;
    target.rl_mode = null;
  }
}
