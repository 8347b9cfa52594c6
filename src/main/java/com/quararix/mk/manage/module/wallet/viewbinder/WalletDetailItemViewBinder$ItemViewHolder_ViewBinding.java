/*
 * Binds and releases the six text views of a wallet detail row holder: the constructor looks up
 * each id under the given root view and writes it into the holder's fields, and unbind clears them
 * again. The constructor must run before unbind, and unbind may run only once.
 */
package com.quararix.mk.manage.module.wallet.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class WalletDetailItemViewBinder$ItemViewHolder_ViewBinding implements Unbinder {
  private WalletDetailItemViewBinder.ItemViewHolder target;

  @UiThread
  public WalletDetailItemViewBinder$ItemViewHolder_ViewBinding(
      WalletDetailItemViewBinder.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, and names the field in the message.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_line1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tv_line1'", TextView.class);
    target.tv_line2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tv_line2'", TextView.class);
    target.tv_orderstatus = Utils.findRequiredViewAsType(source, R.id.tv_orderstatus, "field 'tv_orderstatus'", TextView.class);
    target.tv_consume_money = Utils.findRequiredViewAsType(source, R.id.tv_consume_money, "field 'tv_consume_money'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailItemViewBinder.ItemViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_line1 = null;
    target.tv_line2 = null;
    target.tv_orderstatus = null;
    target.tv_consume_money = null;
    target.tv_title = null;
  }
}
