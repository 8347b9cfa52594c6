/*
 * Shows the screen that confirms the verification information was submitted, with a toolbar titled
 * by the submit string and no back button. Both the enter-home button and the back key open the
 * home screen. runActivity replaces the calling activity with this one.
 */
package com.quararix.mk.manage.module.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import butterknife.OnClick;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity;
import com.quararix.mk.manage.module.home.ui.ZCRHomeActivity;

public class InfoVerifySubmitSuccessActivity extends BaseToolbarStatusbarActivity {

  /**
   * Starts this screen with a slide transition and finishes the caller, which removes the caller
   * from the back stack.
   */
  public static void runActivity(Activity activity) {
    activity.startActivity(new Intent(activity, InfoVerifySubmitSuccessActivity.class));
    activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    activity.finish();
  }

  @Override
  protected void initView() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_infoverify_submitsuccess;
  }

  @Override
  protected BasePresenter getPresenter() {
    return null;
  }

  @Override
  public void initData() {
    hideToolBarBackBtn();
    initToolBar(getString(R.string.submit));
  }

  @OnClick(R.id.btn_enterhome)
  void openHome() {
    ZCRHomeActivity.runActivity(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key opens home instead of closing this screen, which would otherwise return to
    // whatever lies below the finished caller.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      openHome();
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }
}
