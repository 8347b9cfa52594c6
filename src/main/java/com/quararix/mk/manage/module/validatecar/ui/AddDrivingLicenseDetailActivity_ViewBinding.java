package com.quararix.mk.manage.module.validatecar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;

/**
 * Binds the activity's text views, image views and buttons to its fields and click handlers.
 * unbind() undoes every step and may be called only once per binding.
 */
public class AddDrivingLicenseDetailActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
  private AddDrivingLicenseDetailActivity target;

  /**
   * Each viewNNN field keeps a clicked view so unbind() can remove its listener. The four buttons
   * have no field on the activity, so this is their only reference.
   */
  private View view2131230872;

  private View view2131230873;

  private View view2131230874;

  private View view2131230853;

  private View view2131230854;

  private View view2131230855;

  private View view2131230851;

  private View view2131230806;

  private View view2131230850;

  private View view2131230805;

  public AddDrivingLicenseDetailActivity_ViewBinding(AddDrivingLicenseDetailActivity target) {
    // Lookups run against the window's decor view, so the content view must already be set or the
    // required lookups throw.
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
    // findRequiredView throws if source has no view with this id. The description string appears
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.iv_front1, "field 'iv_front1' and method 'showFront1'");
    target.iv_front1 = Utils.castView(view, R.id.iv_front1, "field 'iv_front1'", ImageView.class);
    view2131230872 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls showFront1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFront1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_front2, "field 'iv_front2' and method 'showFront2'");
    target.iv_front2 = Utils.castView(view, R.id.iv_front2, "field 'iv_front2'", ImageView.class);
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFront2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_front3, "field 'iv_front3' and method 'showFront3'");
    target.iv_front3 = Utils.castView(view, R.id.iv_front3, "field 'iv_front3'", ImageView.class);
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFront3();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back1, "field 'iv_back1' and method 'showBack1'");
    target.iv_back1 = Utils.castView(view, R.id.iv_back1, "field 'iv_back1'", ImageView.class);
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBack1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'iv_back2' and method 'showBack2'");
    target.iv_back2 = Utils.castView(view, R.id.iv_back2, "field 'iv_back2'", ImageView.class);
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBack2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back3, "field 'iv_back3' and method 'showBack3'");
    target.iv_back3 = Utils.castView(view, R.id.iv_back3, "field 'iv_back3'", ImageView.class);
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBack3();
      }
    });
    // The buttons are bound for their click only; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.btn_addfront, "method 'addFront'");
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deletefront, "method 'deleteFront'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addback, "method 'addBack'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deleteback, "method 'deleteBack'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBack();
      }
    });
  }

  @Override
  public void unbind() {
    AddDrivingLicenseDetailActivity target = this.target;
    // A second unbind() fails fast instead of reaching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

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

    // Removing the listeners stops the views from holding the handlers, which capture target.
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
