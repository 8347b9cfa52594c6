/*
 * Fills the title TextView of an InfoTitleViewBinder row holder from the tv_infotitle view and
 * clears it again on unbind.
 */
package com.quararix.mk.manage.module.personalcenter.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class InfoTitleViewBinder$ItemViewHolder_ViewBinding implements Unbinder {
  private InfoTitleViewBinder.ItemViewHolder target;

  @UiThread
  public InfoTitleViewBinder$ItemViewHolder_ViewBinding(InfoTitleViewBinder.ItemViewHolder target, View source) {
    this.target = target;

    // Throws if tv_infotitle is missing or is not a TextView, naming the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_infotitle, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoTitleViewBinder.ItemViewHolder target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
