/*
 * Fills the text row holder's title and message views from the source view and nulls them on
 * unbind.
 */
package com.quararix.mk.manage.module.personalcenter.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class TextItemViewBinder$ItemViewHolder_ViewBinding implements Unbinder {
  private TextItemViewBinder.ItemViewHolder target;

  public TextItemViewBinder$ItemViewHolder_ViewBinding(TextItemViewBinder.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or its view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  public void unbind() {
    TextItemViewBinder.ItemViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_message = null;
  }
}
