/*
 * Connects ZCRHomeActivity's view fields and click handlers to the views of its layout, and clears
 * them again. The constructor looks up each required view by id and assigns it to the matching
 * activity field. It also wires the change-user text to gotoYgpage and the mine icon to
 * openPersonalCenter. The two clicked views are kept so that unbind can remove their listeners.
 */
package com.quararix.mk.manage.module.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.quararix.mk.manage.R;

public class ZCRHomeActivity_ViewBinding implements Unbinder {
  private ZCRHomeActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View view7f0802d8;

  private View view7f080129;

  @UiThread
  public ZCRHomeActivity_ViewBinding(ZCRHomeActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZCRHomeActivity_ViewBinding(final ZCRHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // shows up at bind time.
    target.mPersonalCenterItemRv = Utils.findRequiredViewAsType(source, R.id.rv_personallist, "field 'mPersonalCenterItemRv'", RecyclerView.class);
    target.mPersonalcenterBgLayout = Utils.findRequiredViewAsType(source, R.id.ll_personalcenterbg, "field 'mPersonalcenterBgLayout'", LinearLayout.class);
    target.mPersonalcenterLayout = Utils.findRequiredViewAsType(source, R.id.ll_personalcenter, "field 'mPersonalcenterLayout'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.view_mapview, "field 'mMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.tv_changeuser, "field 'tv_changeuser' and method 'gotoYgpage'");
    target.tv_changeuser = Utils.castView(view, R.id.tv_changeuser, "field 'tv_changeuser'", TextView.class);
    view7f0802d8 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run gotoYgpage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoYgpage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_mine, "method 'openPersonalCenter'");
    view7f080129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPersonalCenter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZCRHomeActivity target = this.target;
    // A second unbind throws; target is cleared first, so that check holds on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonalCenterItemRv = null;
    target.mPersonalcenterBgLayout = null;
    target.mPersonalcenterLayout = null;
    target.mMapView = null;
    target.tv_changeuser = null;

    view7f0802d8.setOnClickListener(null);
    view7f0802d8 = null;
    view7f080129.setOnClickListener(null);
    view7f080129 = null;
  }
}
