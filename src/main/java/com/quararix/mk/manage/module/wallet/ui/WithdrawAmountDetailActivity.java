/*
 * Shows the wallet's withdrawable balance and four history totals, fetched through WalletService,
 * and opens the withdrawal rule page in a web view. initView sets the toolbar title and initData
 * starts the request. On success, each value that is present is written into its text view; on
 * failure, the message appears as a short toast. Values are shown as the server sends them; only
 * the balance gets a currency sign in front.
 */
package com.quararix.mk.manage.module.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.http.EnvironmentConfig;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.common.util.ToastNewUitl;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity;
import com.quararix.mk.manage.module.base.ui.CommonWebViewActivity;
import com.quararix.mk.manage.module.wallet.WalletService;
import com.quararix.mk.manage.module.wallet.bean.WithdrawAmountDetailPOJO;

/**
 * <p>类描述：个人钱包账户提取钱包  取现钱包明细  </p>
 */
public class WithdrawAmountDetailActivity extends BaseToolbarStatusbarActivity {

    /**
     * tv_money receives the balance; the other four receive the history amounts in the order
     * checked in getWithdrawAmountDetail.
     */
    @BindView(R.id.tv_money) TextView tv_money;
    @BindView(R.id.tv_ddsr) TextView tv_ddsr;
    @BindView(R.id.tv_btsr) TextView tv_btsr;
    @BindView(R.id.tv_fjdf) TextView tv_fjdf;
    @BindView(R.id.tv_txje) TextView tv_txje;

    @Override
    protected void initView() {
        initToolBar(getString(R.string.wallet));
    }

    @Override
    public void initData() {
        // This is the screen's only request; the views show their layout defaults until it
        // returns.
        getWithdrawAmountDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_amount_detail;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    /**
     * Takes no extras, because everything shown is loaded from the server.
     */
    public static void runActivity(Activity activity) {
        Intent intent = new Intent(activity, WithdrawAmountDetailActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @OnClick(R.id.tv_guize)
    void showRule(){
        // The URL is the h5 base for "renterReflect" plus two query parameters: the app version
        // name and the token read from MMKV storage.
        String url = EnvironmentConfig.get().h5Url("renterReflect") + "?versionname=" + Utils.getVersionName()
                + "&token=" + MMKVManager.get().decodeString("token");
        // The rule page opens with the localized withdraw_rule string as its title.
        CommonWebViewActivity.runActivity(this, url, getString(R.string.withdraw_rule));
    }

    // 获取账户提取钱包
    private void getWithdrawAmountDetail() {
        WalletService.getInstance().getWithdrawAmountDetail(TAG, new MKCallback<WithdrawAmountDetailPOJO>() {
            @Override
            public void onSuccess(WithdrawAmountDetailPOJO withdrawAmountDetailPOJO) {
                // The reply may come after the screen has started finishing; the views are left
                // alone then.
                if (isFinishing()) {
                    return;
                }
                // A null body or null data changes nothing on screen.
                if (withdrawAmountDetailPOJO != null && withdrawAmountDetailPOJO.getData() != null) {
                    // Each value is checked on its own, so a missing field leaves only its view
                    // unchanged while the others still update.
                    if (withdrawAmountDetailPOJO.getData().getBalanceAmount() != null) {
                        tv_money.setText("¥ " + withdrawAmountDetailPOJO.getData().getBalanceAmount());
                    }

                    if (withdrawAmountDetailPOJO.getData().getHistoryOrderAmount() != null) {
                        tv_ddsr.setText(withdrawAmountDetailPOJO.getData().getHistoryOrderAmount());
                    }

                    if (withdrawAmountDetailPOJO.getData().getHistoryAwardAmount() != null) {
                        tv_btsr.setText(withdrawAmountDetailPOJO.getData().getHistoryAwardAmount());
                    }

                    if (withdrawAmountDetailPOJO.getData().getHistoryOutCostAmount() != null) {
                        tv_fjdf.setText(withdrawAmountDetailPOJO.getData().getHistoryOutCostAmount());
                    }

                    if (withdrawAmountDetailPOJO.getData().getHistoryWithdrawAmount() != null) {
                        tv_txje.setText(withdrawAmountDetailPOJO.getData().getHistoryWithdrawAmount());
                    }
                }
            }

            @Override
            public void onFail(String message, int code) {
                // Errors are only toasted; the views keep whatever they showed before.
                ToastNewUitl.showShort(message);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
