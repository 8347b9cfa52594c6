/*
 * Binds the driving-licence detail screen's views and click handlers to its activity, in the
 * ButterKnife generated-binding style. The constructor first lets the base binding bind its own
 * views. It then looks up five text views and six image views by id under the source view and
 * stores them in the activity's fields. Each image and four buttons get a click listener that
 * calls the matching activity method. The clicked views are kept in fields so that unbind() can
 * remove their listeners, clear the activity's fields and then clear the base bindings.
 */
package com.quararix.mk.manage.module.validatecar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;

public class AddDrivingLicenseDetailActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
  private AddDrivingLicenseDetailActivity target;

  /**
   * Each field below keeps a clicked view so unbind() can remove its listener. The four buttons
   * have no field on the activity, so this is their only reference.
   */
  private View front1View;

  private View front2View;

  private View front3View;

  private View back1View;

  private View back2View;

  private View back3View;

  private View addFrontView;

  private View deleteFrontView;

  private View addBackView;

  private View deleteBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set;
   * otherwise each required lookup fails with the message passed to it.
   */
  public AddDrivingLicenseDetailActivity_ViewBinding(AddDrivingLicenseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDrivingLicenseDetailActivity_ViewBinding(final AddDrivingLicenseDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv_cartype = Utils.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tv_cartype'", TextView.class);
    target.tv_vin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tv_vin'", TextView.class);
    target.tv_engine = Utils.findRequiredViewAsType(source, R.id.tv_engine, "field 'tv_engine'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    View view;
    // The message names both the field and the method, so a failed lookup says what depended on
    // this id. The same view object is used for the field, for the listener and for front1View.
    view = Utils.findRequiredView(source, R.id.iv_front1, "field 'iv_front1' and method 'showFront1'");
    target.iv_front1 = Utils.castView(view, R.id.iv_front1, "field 'iv_front1'", ImageView.class);
    front1View = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, before the
    // main thread has run again. A fast double tap therefore calls showFront1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showFront1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_front2, "field 'iv_front2' and method 'showFront2'");
    target.iv_front2 = Utils.castView(view, R.id.iv_front2, "field 'iv_front2'", ImageView.class);
    front2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showFront2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_front3, "field 'iv_front3' and method 'showFront3'");
    target.iv_front3 = Utils.castView(view, R.id.iv_front3, "field 'iv_front3'", ImageView.class);
    front3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showFront3();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back1, "field 'iv_back1' and method 'showBack1'");
    target.iv_back1 = Utils.castView(view, R.id.iv_back1, "field 'iv_back1'", ImageView.class);
    back1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showBack1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'iv_back2' and method 'showBack2'");
    target.iv_back2 = Utils.castView(view, R.id.iv_back2, "field 'iv_back2'", ImageView.class);
    back2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showBack2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back3, "field 'iv_back3' and method 'showBack3'");
    target.iv_back3 = Utils.castView(view, R.id.iv_back3, "field 'iv_back3'", ImageView.class);
    back3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showBack3();
      }
    });
    // The buttons are bound only for their click methods. Their message names no field, and the
    // activity gets no reference to them.
    view = Utils.findRequiredView(source, R.id.btn_addfront, "method 'addFront'");
    addFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deletefront, "method 'deleteFront'");
    deleteFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deleteFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addback, "method 'addBack'");
    addBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deleteback, "method 'deleteBack'");
    deleteBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deleteBack();
      }
    });
  }

  /**
   * Reads the target into a local and clears this.target before any other work. A second unbind()
   * then throws instead of clearing the fields twice.
   */
  @Override
  public void unbind() {
    AddDrivingLicenseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, so the activity no longer holds its views
    // after unbinding.
    target.tv_cartype = null;
    target.tv_vin = null;
    target.tv_engine = null;
    target.tv_time = null;
    target.tv_status = null;
    target.iv_front1 = null;
    target.iv_front2 = null;
    target.iv_front3 = null;
    target.iv_back1 = null;
    target.iv_back2 = null;
    target.iv_back3 = null;

    // Each listener holds the activity through the final target it captured. Removing the
    // listeners stops the views from keeping the activity alive.
    front1View.setOnClickListener(null);
    front1View = null;
    front2View.setOnClickListener(null);
    front2View = null;
    front3View.setOnClickListener(null);
    front3View = null;
    back1View.setOnClickListener(null);
    back1View = null;
    back2View.setOnClickListener(null);
    back2View = null;
    back3View.setOnClickListener(null);
    back3View = null;
    addFrontView.setOnClickListener(null);
    addFrontView = null;
    deleteFrontView.setOnClickListener(null);
    deleteFrontView = null;
    addBackView.setOnClickListener(null);
    addBackView = null;
    deleteBackView.setOnClickListener(null);
    deleteBackView = null;

    // Runs last, so the base binding clears its toolbar and status-bar bindings after this class
    // has finished with its own.
    super.unbind();
  }
}
