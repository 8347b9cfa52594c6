/*
 * Fills the four view fields of a ContactUsItemViewBinder row holder from its row view and clears
 * them again on unbind.
 */
package com.quararix.mk.manage.module.personalcenter.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class ContactUsItemViewBinder$ItemViewHolder_ViewBinding implements Unbinder {
  private ContactUsItemViewBinder.ItemViewHolder target;

  @UiThread
  public ContactUsItemViewBinder$ItemViewHolder_ViewBinding(ContactUsItemViewBinder.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.rl_item_contactus = Utils.findRequiredViewAsType(source, R.id.item_contactus, "field 'rl_item_contactus'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsItemViewBinder.ItemViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.rl_item_contactus = null;
    target.tv_title = null;
    target.tv_content = null;
    target.iv_arrow = null;
  }
}
