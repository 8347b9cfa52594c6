/*
 * Attaches the section-title holder's single TextView from the inflated row during construction,
 * and on unbind drops both the holder reference and that field; calling unbind twice throws
 * IllegalStateException.
 */
package com.quararix.mk.manage.module.login.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class CitySectionTitleViewBinder$ItemViewHolder_ViewBinding implements Unbinder {
  private CitySectionTitleViewBinder.ItemViewHolder target;

  @UiThread
  public CitySectionTitleViewBinder$ItemViewHolder_ViewBinding(
      CitySectionTitleViewBinder.ItemViewHolder target, View source) {
    this.target = target;

    // Looks the view up by id and type, and fails at bind time if the layout has no TextView with
    // that id.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySectionTitleViewBinder.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
