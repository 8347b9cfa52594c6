/*
 * Connects `BigImagePagerActivity`'s two view fields to views found by id, and clears them again
 * in `unbind`. The one-argument constructor searches the activity's whole window decor view.
 * `unbind` may run only once: a second call throws `IllegalStateException`.
 */
package com.quararix.mk.manage.module.personalcenter.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;

public class BigImagePagerActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
  private BigImagePagerActivity target;

  public BigImagePagerActivity_ViewBinding(BigImagePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigImagePagerActivity_ViewBinding(BigImagePagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // `findRequiredViewAsType` fails with a message naming the field when the id is missing or the
    // view has the wrong type.
    target.mImgPinimg = Utils.findRequiredViewAsType(source, R.id.img_pinimg, "field 'mImgPinimg'", ImageView.class);
    target.tv_pinimg = Utils.findRequiredViewAsType(source, R.id.tv_pinimg, "field 'tv_pinimg'", TextView.class);
  }

  @Override
  public void unbind() {
    BigImagePagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before the fields, so any later `unbind` sees null and throws instead of
    // clearing twice.
    this.target = null;

    target.mImgPinimg = null;
    target.tv_pinimg = null;

    super.unbind();
  }
}
