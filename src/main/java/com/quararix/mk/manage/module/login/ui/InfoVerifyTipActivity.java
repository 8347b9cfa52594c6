/*
 * Shows the prompt that leads into information verification: its verify button opens
 * InfoVerifyActivity, while the toolbar back button and the back key both open LoginActivity.
 * While it exists, the screen is registered on the default EventBus and finishes itself when an
 * event of the token-expiry type arrives on the main thread. runActivity finishes the caller
 * before applying the slide transition.
 */
package com.quararix.mk.manage.module.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.OnClick;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfoVerifyTipActivity extends BaseToolbarStatusbarActivity {

  public static void runActivity(Activity activity) {
    activity.startActivity(new Intent(activity, InfoVerifyTipActivity.class));
    activity.finish();
    activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The isRegistered check stops a second register call, which EventBus rejects with an
    // exception when the subscriber is already registered.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onCreate, so the bus holds no reference to a destroyed
    // activity.
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void initView() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_infoverifytip;
  }

  @Override
  protected BasePresenter getPresenter() {
    return null;
  }

  @Override
  public void initData() {
    initToolBar(getString(R.string.infoverify_title));

  }

  @OnClick(R.id.btn_verify)
  void startIdentification() {
    InfoVerifyActivity.runActivity(this);
  }

  @Override
  @OnClick(R.id.common_iv_tool_bar_back)
  public void back() {
    exit();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      exit();
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }


  /**
   * Both back paths come here, so they lead to the login screen rather than just closing this one.
   */
  private void exit() {
    LoginActivity.runActivity(this);
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EventBusItem item) {
    // Only this event type ends the screen; any other event is ignored.
    if ("com.quararix.mk.managetoken_expire".equals(item.getEventType())) {
      finish();
    }
  }
}
