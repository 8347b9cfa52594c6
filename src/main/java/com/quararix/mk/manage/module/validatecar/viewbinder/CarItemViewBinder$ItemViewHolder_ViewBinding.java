/*
 * Connects a car row holder to its views and releases them. The constructor finds the row
 * container and the VIN, color, year and status labels by id in the source view and stores them on
 * the holder. unbind nulls those five fields and forgets the target, so the holder no longer
 * references the views.
 */
package com.quararix.mk.manage.module.validatecar.viewbinder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class CarItemViewBinder$ItemViewHolder_ViewBinding implements Unbinder {
  private CarItemViewBinder.ItemViewHolder target;

  public CarItemViewBinder$ItemViewHolder_ViewBinding(CarItemViewBinder.ItemViewHolder target,
      View source) {
    this.target = target;

    target.item_carlist = Utils.findRequiredViewAsType(source, R.id.item_carlist, "field 'item_carlist'", RelativeLayout.class);
    target.tv_vin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tv_vin'", TextView.class);
    target.tv_color = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tv_color'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    CarItemViewBinder.ItemViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_carlist = null;
    target.tv_vin = null;
    target.tv_color = null;
    target.tv_year = null;
    target.tv_status = null;
  }
}
