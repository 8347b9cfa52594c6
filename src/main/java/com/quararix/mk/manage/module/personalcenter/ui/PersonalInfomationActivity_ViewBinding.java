/*
 * Connects `PersonalInfomationActivity`'s seven view fields to views found by id, and routes
 * clicks on the update button to `target.update()`. The one-argument constructor searches the
 * window's decor view. `unbind` clears the fields, detaches the click listener and may run only
 * once.
 */
package com.quararix.mk.manage.module.personalcenter.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;

public class PersonalInfomationActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
  private PersonalInfomationActivity target;

  private View updateBtnView;

  public PersonalInfomationActivity_ViewBinding(PersonalInfomationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfomationActivity_ViewBinding(final PersonalInfomationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mHeaderLayout'", RelativeLayout.class);
    target.mTgTv = Utils.findRequiredViewAsType(source, R.id.tv_tg, "field 'mTgTv'", TextView.class);
    target.mWtgMesaage = Utils.findRequiredViewAsType(source, R.id.tv_wtg_message, "field 'mWtgMesaage'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomLayout'", LinearLayout.class);
    // The button is looked up once as a plain `View`, then cast for the field. The `View`
    // reference is kept in `updateBtnView` so `unbind` can still detach the listener after the
    // target's fields are cleared.
    View view = Utils.findRequiredView(source, R.id.btn_update, "field 'mUpdateBtn' and method 'update'");
    target.mUpdateBtn = Utils.castView(view, R.id.btn_update, "field 'mUpdateBtn'", Button.class);
    updateBtnView = view;
    // ButterKnife's `DebouncingOnClickListener` drops a click that arrives right after another, so
    // a quick double tap calls `update()` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInfomationActivity target = this.target;
    // A second `unbind` finds `target` already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLayout = null;
    target.mTgTv = null;
    target.mWtgMesaage = null;
    target.mRecyclerView = null;
    target.mBottomLayout = null;
    target.mUpdateBtn = null;
    target.tv_tip = null;

    // Removing the listener drops the anonymous listener's hold on `target`, which it captured in
    // the constructor.
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;

    super.unbind();
  }
}
