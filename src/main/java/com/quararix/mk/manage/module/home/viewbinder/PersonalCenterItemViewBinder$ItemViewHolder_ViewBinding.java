/*
 * Binds the three views of a personal-center grid cell (the container, the title and the icon)
 * into an ItemViewHolder, and clears them on unbind. ItemViewHolder's constructor uses the
 * container right after its super call, so it relies on these fields being filled by then.
 */
package com.quararix.mk.manage.module.home.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class PersonalCenterItemViewBinder$ItemViewHolder_ViewBinding implements Unbinder {
  private PersonalCenterItemViewBinder.ItemViewHolder target;

  @UiThread
  public PersonalCenterItemViewBinder$ItemViewHolder_ViewBinding(PersonalCenterItemViewBinder.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type.
    target.ll_personalcenteritem = Utils.findRequiredViewAsType(source, R.id.item_personalcenter, "field 'll_personalcenteritem'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_personalcenter_itemtitle, "field 'tv_title'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_personalcenter_itemicon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterItemViewBinder.ItemViewHolder target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_personalcenteritem = null;
    target.tv_title = null;
    target.iv_icon = null;
  }
}
