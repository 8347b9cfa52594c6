/*
 * Runs the withdrawal screen. It takes the withdrawable balance as a string extra from
 * runActivity, checks the typed amount against that balance on every edit, and submits the request
 * to the server. On every resume it refetches the pay channel, so the type, icon and change link
 * show any binding made in WithdrawTypeActivity. A successful withdrawal posts an event on the
 * default EventBus and closes the screen. A failure re-enables the button and shows the server
 * message.
 */
package com.quararix.mk.manage.module.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.bean.BasePOJO;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.ToastNewUitl;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity;
import com.quararix.mk.manage.module.wallet.bean.PayChannelBean;
import com.quararix.mk.manage.module.wallet.bean.PayChannelPOJO;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现
 */
public class WithdrawActivity extends BaseToolbarStatusbarActivity {


  @BindView(R.id.tv_type) TextView mTypeTv;
  @BindView(R.id.iv_icon) ImageView mIconIv;
  @BindView(R.id.tv_change) TextView mChangeTv;
  @BindView(R.id.tv_can_withdraw) TextView mCanWithDrawTv;
  @BindView(R.id.et_amount) EditText mAmountEt;
  @BindView(R.id.tv_all) TextView mAllTv;
  @BindView(R.id.btn_withdraw) Button mWithDrawBtn;

  /**可提现余额**/
  private double mCanWithdrawAmount;

  /**
   * The balance travels as a string under the "canwithdrawamount" key; initData reads the same
   * key, so the two must match.
   */
  public static void runActivity(Activity activity, String amount) {
    Intent intent = new Intent(activity, WithdrawActivity.class);
    intent.putExtra("canwithdrawamount", amount);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_withdraw;
  }

  @Override
  protected BasePresenter getPresenter() {
    return null;
  }

  @Override
  protected void initView() {

  }

  /**
   * Fetching on every resume, not just once, means that coming back from WithdrawTypeActivity
   * shows the newly chosen channel.
   */
  @Override protected void onResume() {
    super.onResume();
    getPayChannel();
  }

  @Override public void initData() {
    initToolBar(getString(R.string.withdraw));
    // Parsed once here; amountChange and withdrawAllAmount compare against this value.
    mCanWithdrawAmount = Utils.parseStringToDouble(getIntent().getStringExtra("canwithdrawamount"));
    mCanWithDrawTv.setTextColor(ContextCompat.getColor(this, R.color.gray_b9c1cc));
    mCanWithDrawTv.setText(String.format(getString(R.string.can_withdraw_message),
        String.valueOf(mCanWithdrawAmount)));
  }

  /**
   * 提现金额改变
   */
  @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = R.id.et_amount)
  void amountChange(){
    // Empty input only disables the button and leaves the hint text as it was.
    if (Utils.isEmpty(mAmountEt.getText().toString())){
      mWithDrawBtn.setEnabled(false);
    }else {
      double amount = Utils.parseStringToDouble(mAmountEt.getText().toString());
      // Example: with a balance of 100.5, typing "120" shows the red error and disables the
      // button, while typing "50" restores the gray hint and enables it.
      if (amount > mCanWithdrawAmount) {
        mCanWithDrawTv.setText(getResources().getString(R.string.tip_input_withdraw_error));
        mCanWithDrawTv.setTextColor(ContextCompat.getColor(this, R.color.red_fd6f6f));
        mWithDrawBtn.setEnabled(false);
      }else {
        // Restores the balance hint after an over-limit entry has been corrected.
        mCanWithDrawTv.setText(
            String.format(getString(R.string.can_withdraw_message), Utils.doubleToString(mCanWithdrawAmount)));
        mCanWithDrawTv.setTextColor(ContextCompat.getColor(this, R.color.gray_b9c1cc));
        mWithDrawBtn.setEnabled(true);
      }
      // Checked after the range test, so an amount of 0, such as "0" or "0.00", stays disabled
      // even though it is within the balance.
      if (amount==0){
        mWithDrawBtn.setEnabled(false);
      }
    }
  }

  /**
   * 改变提现方式
   */
  @OnClick(R.id.tv_change)
  void changeWithDrawType(){
    WithdrawTypeActivity.runActivity(this);
  }

  /**
   * 提取全部
   */
  @OnClick(R.id.tv_all)
  void withdrawAllAmount(){
    // Nothing is filled in when the balance is zero or less, so the button stays off.
    if (mCanWithdrawAmount >0){
      // setText fires amountChange through the text watcher; since the amount equals the balance,
      // that call enables the button.
      mAmountEt.setText(String.valueOf(mCanWithdrawAmount));
      // Moves the cursor to the end of the filled-in amount.
      mAmountEt.setSelection(mAmountEt.length());
    }
  }

  /**
   * 提现
   */
  @OnClick(R.id.btn_withdraw)
  void toWithdraw(){
    // The raw text is sent as typed; amountChange has already kept the button off unless the value
    // parsed to a positive amount within the balance.
    String amount = mAmountEt.getText().toString();
    // Off while the request is pending, so a second tap sends nothing; onFail turns it back on.
    mWithDrawBtn.setEnabled(false);
    MKClient.getDownloadService().doWithdraw(TAG, amount).enqueue(new MKCallback<BasePOJO>() {
      @Override public void onSuccess(BasePOJO basePOJO) {
        ToastNewUitl.showToastWithImg(basePOJO.getMessage(), R.drawable.ic_withdraw_success);
        // Subscribers on the default EventBus match on this exact string, so the sender and
        // receivers must use the same text.
        EventBus.getDefault().post(new EventBusItem<>("com.quararix.mk.managewithdraw_success"));
        // Closing only on success keeps the entered amount on screen for a retry after a failure.
        finish();
      }

      @Override public void onFail(String message, int code) {
        mWithDrawBtn.setEnabled(true);
        ToastNewUitl.showToastWithImg(message, R.drawable.ic_withdraw_failed);
      }

      @Override public void onComplete() {

      }
    });
  }

  /**
   * 获取提现渠道
   */
  private void getPayChannel(){
    MKClient.getDownloadService().getPayChannel(TAG).enqueue(new MKCallback<PayChannelPOJO>() {
      @Override public void onSuccess(PayChannelPOJO payChannelPOJO) {
        // The reply can arrive after the screen has started finishing; the views are not updated
        // then.
        if (isFinishing()) {
          return;
        }
        // With no body or an empty channel list, the views keep their layout state.
        if (payChannelPOJO==null || Utils.isEmpty(payChannelPOJO.getData()))return;
        // Starts from the unbound state; only the first channel in the list can override it.
        mTypeTv.setText(getResources().getString(R.string.no_binding));
        mIconIv.setBackground(ContextCompat.getDrawable(WithdrawActivity.this, R.drawable.ic_point_orange));
        mChangeTv.setText(getResources().getString(R.string.instantly_binding));
        PayChannelBean channelBean = payChannelPOJO.getData().get(0);
        // Both flags must equal 1; a channel that is bound but not default still shows as unbound.
        if (channelBean.getHasBind()==1 && channelBean.getDefaultPayChannel()==1){
          //1、已绑定最近一次该提现渠道 2、确认该提现渠道是否默认提现
          mChangeTv.setText(getResources().getString(R.string.update));
          // Shown as the description followed by the username in parentheses.
          mTypeTv.setText(channelBean.getPayChannelDesc()+"("+channelBean.getUsername()+")");
          // Any other channel value keeps the orange dot icon set above.
          if ("ALIPAY".equals(channelBean.getPayChannel())){
            mIconIv.setBackground(ContextCompat.getDrawable(WithdrawActivity.this, R.drawable.ic_zfb));
          }else if ("WECHATPAY".equals(channelBean.getPayChannel())){
            mIconIv.setBackground(ContextCompat.getDrawable(WithdrawActivity.this, R.drawable.ic_wechat));
          }
        }
      }

      @Override public void onFail(String message, int code) {

      }

      @Override public void onComplete() {

      }
    });
  }
}
