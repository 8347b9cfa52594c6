/*
 * Looks up each view the activity declares by id, stores it in the matching activity field, and
 * attaches click listeners that forward taps to chooseWell, chooseBreak and submit. The three
 * clicked views are also kept here so that unbind can detach their listeners and clear every field
 * it set. After unbind, the binding cannot be used again.
 */
package com.quararix.mk.manage.module.validatecar.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;

public class ValidateCarDetailActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
  private ValidateCarDetailActivity target;

  private View radioWellView;
  private View radioBreakView;
  private View submitView;

  public ValidateCarDetailActivity_ViewBinding(ValidateCarDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ValidateCarDetailActivity_ViewBinding(final ValidateCarDetailActivity target, View source) {
    // The superclass binds its own views before this class binds the detail screen's views.
    super(target, source);

    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the given class, naming
    // the field in the message.
    target.tv_cartype = Utils.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tv_cartype'", TextView.class);
    target.tv_vin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tv_vin'", TextView.class);
    target.tv_engine = Utils.findRequiredViewAsType(source, R.id.tv_engine, "field 'tv_engine'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.radio_well, "field 'radio_well' and method 'chooseWell'");
    target.radio_well = Utils.castView(view, R.id.radio_well, "field 'radio_well'", RadioButton.class);
    radioWellView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, which guards the
    // handlers against fast double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseWell();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_break, "field 'radio_break' and method 'chooseBreak'");
    target.radio_break = Utils.castView(view, R.id.radio_break, "field 'radio_break'", RadioButton.class);
    radioBreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseBreak();
      }
    });
    // The submit button is not stored on the activity; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ValidateCarDetailActivity target = this.target;
    // A second unbind fails at once, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cartype = null;
    target.tv_vin = null;
    target.tv_engine = null;
    target.tv_time = null;
    target.tv_status = null;
    target.mRecyclerView = null;
    target.et_content = null;
    target.radio_well = null;
    target.radio_break = null;

    // Detaching the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    radioWellView.setOnClickListener(null);
    radioWellView = null;
    radioBreakView.setOnClickListener(null);
    radioBreakView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
