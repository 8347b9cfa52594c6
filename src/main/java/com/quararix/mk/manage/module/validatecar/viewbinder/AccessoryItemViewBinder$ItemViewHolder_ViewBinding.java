/*
 * Connects an accessory row holder to its views and later releases them. The constructor looks up
 * the name label and the two radio buttons by id in the given source view and stores them in the
 * holder's fields. unbind clears those same fields and the stored target.
 */
package com.quararix.mk.manage.module.validatecar.viewbinder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class AccessoryItemViewBinder$ItemViewHolder_ViewBinding implements Unbinder {
  private AccessoryItemViewBinder.ItemViewHolder target;

  public AccessoryItemViewBinder$ItemViewHolder_ViewBinding(
      AccessoryItemViewBinder.ItemViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.radio_has = Utils.findRequiredViewAsType(source, R.id.radio_has, "field 'radio_has'", RadioButton.class);
    target.radio_no = Utils.findRequiredViewAsType(source, R.id.radio_no, "field 'radio_no'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AccessoryItemViewBinder.ItemViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.radio_has = null;
    target.radio_no = null;
  }
}
