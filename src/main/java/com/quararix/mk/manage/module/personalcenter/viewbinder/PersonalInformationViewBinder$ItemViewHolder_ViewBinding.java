/*
 * Fills the personal-information row holder's four view fields by looking up each id under the
 * given source view, and clears them again on unbind. The constructor does every lookup at once.
 * unbind may run only once, because it nulls the stored target and a second call throws.
 */
package com.quararix.mk.manage.module.personalcenter.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class PersonalInformationViewBinder$ItemViewHolder_ViewBinding implements Unbinder {
  private PersonalInformationViewBinder.ItemViewHolder target;

  public PersonalInformationViewBinder$ItemViewHolder_ViewBinding(
      PersonalInformationViewBinder.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or its view is not of the requested
    // class.
    target.rl_personalinformationitem = Utils.findRequiredViewAsType(source, R.id.item_personalinformation, "field 'rl_personalinformationitem'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalInformationViewBinder.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_personalinformationitem = null;
    target.tv_title = null;
    target.tv_content = null;
    target.iv_arrow = null;
  }
}
