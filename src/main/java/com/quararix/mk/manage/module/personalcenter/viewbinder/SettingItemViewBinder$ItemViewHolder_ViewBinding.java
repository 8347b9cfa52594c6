/*
 * Fills the setting row holder's three view fields from the source view and clears them on unbind,
 * matching SettingItemViewBinder.ItemViewHolder field for field.
 */
package com.quararix.mk.manage.module.personalcenter.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class SettingItemViewBinder$ItemViewHolder_ViewBinding implements Unbinder {
  private SettingItemViewBinder.ItemViewHolder target;

  public SettingItemViewBinder$ItemViewHolder_ViewBinding(
      SettingItemViewBinder.ItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so the row layout must
    // contain all three ids.
    target.rl_itemsetting = Utils.findRequiredViewAsType(source, R.id.item_setting, "field 'rl_itemsetting'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingItemViewBinder.ItemViewHolder target = this.target;
    // unbind works once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_itemsetting = null;
    target.tv_title = null;
    target.iv_arrow = null;
  }
}
