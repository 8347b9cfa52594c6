/*
 * Connects a pull-down row's holder to its clickable LinearLayout container and title TextView
 * when constructed; unbind nulls the stored holder first and then both fields, so the holder lets
 * go of the views.
 */
package com.quararix.mk.manage.module.login.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class PullDownViewBinder$ItemViewHolder_ViewBinding implements Unbinder {
  private PullDownViewBinder.ItemViewHolder target;

  @UiThread
  public PullDownViewBinder$ItemViewHolder_ViewBinding(PullDownViewBinder.ItemViewHolder target,
      View source) {
    this.target = target;

    target.item_pulldown = Utils.findRequiredViewAsType(source, R.id.item_pulldown, "field 'item_pulldown'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PullDownViewBinder.ItemViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind hits the null check and
    // throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_pulldown = null;
    target.tv_title = null;
  }
}
