/*
 * Fills the row layout, title, content and arrow fields of a PersonalInfoViewBinder row holder
 * from its row view, and clears them again on unbind.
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

public class PersonalInfoViewBinder$ItemViewHolder_ViewBinding implements Unbinder {
  private PersonalInfoViewBinder.ItemViewHolder target;

  @UiThread
  public PersonalInfoViewBinder$ItemViewHolder_ViewBinding(PersonalInfoViewBinder.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.rl_personalinformationitem = Utils.findRequiredViewAsType(source, R.id.item_personalinformation, "field 'rl_personalinformationitem'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoViewBinder.ItemViewHolder target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call fails at the check above.
    this.target = null;

    target.rl_personalinformationitem = null;
    target.tv_title = null;
    target.tv_content = null;
    target.iv_arrow = null;
  }
}
