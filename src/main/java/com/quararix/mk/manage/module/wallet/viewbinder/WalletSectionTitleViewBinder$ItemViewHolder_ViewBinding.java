/*
 * Binds the section-title row holder's container layout and message text view from the given root
 * view, and clears both on unbind.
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

public class WalletSectionTitleViewBinder$ItemViewHolder_ViewBinding implements Unbinder {
  private WalletSectionTitleViewBinder.ItemViewHolder target;

  @UiThread
  public WalletSectionTitleViewBinder$ItemViewHolder_ViewBinding(
      WalletSectionTitleViewBinder.ItemViewHolder target, View source) {
    this.target = target;

    // The container is looked up under the id item_wallet_sectiontitle even though the field is
    // named rl_sectiontitle; a missing id or a wrong view type throws and names the field.
    target.rl_sectiontitle = Utils.findRequiredViewAsType(source, R.id.item_wallet_sectiontitle, "field 'rl_sectiontitle'", RelativeLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletSectionTitleViewBinder.ItemViewHolder target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_sectiontitle = null;
    target.tv_message = null;
  }
}
