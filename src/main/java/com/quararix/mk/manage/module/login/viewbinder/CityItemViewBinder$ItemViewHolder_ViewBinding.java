/*
 * Wires a city row's holder to its layout: the constructor looks up the title and city-name
 * TextViews in the inflated row and stores them in the holder's fields, and unbind later clears
 * them so the holder no longer references the views.
 */
package com.quararix.mk.manage.module.login.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class CityItemViewBinder$ItemViewHolder_ViewBinding implements Unbinder {
  private CityItemViewBinder.ItemViewHolder target;

  @UiThread
  public CityItemViewBinder$ItemViewHolder_ViewBinding(CityItemViewBinder.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_cityname = Utils.findRequiredViewAsType(source, R.id.tv_cityname, "field 'tv_cityname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityItemViewBinder.ItemViewHolder target = this.target;
    // A second unbind call finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_cityname = null;
  }
}
