/*
 * Connects the enter-home button of InfoVerifySubmitSuccessActivity to its openHome method through
 * a debouncing click listener. unbind removes that link, after which the base class unbinds its
 * own views.
 */
package com.quararix.mk.manage.module.login.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;

public class InfoVerifySubmitSuccessActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
  private InfoVerifySubmitSuccessActivity target;

  private View enterHomeClickView;

  public InfoVerifySubmitSuccessActivity_ViewBinding(InfoVerifySubmitSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoVerifySubmitSuccessActivity_ViewBinding(final InfoVerifySubmitSuccessActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks btn_enterhome; the description names openHome for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_enterhome, "method 'openHome'");
    enterHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openHome();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call; target is cleared before the listener is removed, so a repeated
    // unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    enterHomeClickView.setOnClickListener(null);
    enterHomeClickView = null;

    super.unbind();
  }
}
