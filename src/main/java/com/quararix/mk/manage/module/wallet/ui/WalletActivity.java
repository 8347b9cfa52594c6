/*
 * The wallet screen. It shows the withdrawable balance, enables the withdraw button when the
 * server allows it, and hosts three tabbed AllFragment lists for all, income and withdraw entries.
 * initData builds the tabs once, while onResume fetches the balance again each time the screen
 * comes back. The withdraw button passes the last fetched amount on. The rule link opens a web
 * page with the stored token added as a query parameter.
 */
package com.quararix.mk.manage.module.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.http.EnvironmentConfig;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.common.util.ToastNewUitl;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity;
import com.quararix.mk.manage.module.base.ui.CommonWebViewActivity;
import com.quararix.mk.manage.module.wallet.bean.CanWithdrawPOJO;
import com.quararix.mk.manage.module.wallet.bean.WalletDetailPOJO;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseToolbarStatusbarActivity {

    @BindView(R.id.tv_withdraw_money)
    TextView mWithdrawMoneyTv;

    @BindView(R.id.btn_withdraw)
    Button mWithDrawBtn;

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * The balance from the latest successful fetch. It stays null until a reply arrives, and it is
     * what toWithdraw passes on.
     */
    private String mCanWithdrawAmount;
    private WalletPagerAdapter mWalletPagerAdapter;

    public static void runActivity(Activity activity) {
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivity(intent);
        // The transition is set right after startActivity so that it applies to this launch.
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        initToolBar(getString(R.string.wallet));
    }

    @Override
    public void initData() {
        initTab();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning from another screen brings fresh
        // balance figures.
        getData();
    }

    private void initTab() {
        String[] tabTitle = {
                getString(R.string.all),
                getString(R.string.income),
                getString(R.string.withdraw),
        };
        // The order must match tabTitle: position 0 is all, 1 is income and 2 is withdraw.
        List<Fragment> list = new ArrayList<>();
        list.add(AllFragment.newInstance(WalletDetailPOJO.TYPE_ALL));
        list.add(AllFragment.newInstance(WalletDetailPOJO.TYPE_INCOME));
        list.add(AllFragment.newInstance(WalletDetailPOJO.TYPE_WITHDRAW));
        mWalletPagerAdapter = new WalletPagerAdapter(getSupportFragmentManager(), list, tabTitle);
        mViewPager.setAdapter(mWalletPagerAdapter);
        // With only three pages, a limit of 3 keeps every page alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.btn_withdraw)
    void toWithdraw() {
        // mCanWithdrawAmount is null until a balance reply has succeeded.
        WithdrawActivity.runActivity(this, mCanWithdrawAmount);
    }

    @OnClick(R.id.tv_rule)
    void showWithdrawRule() {
        // EnvironmentConfig resolves the page key renterReflect, and the value stored under token
        // in MMKV is added as the token query parameter.
        String url = EnvironmentConfig.get().marketingH5Url("renterReflect") +
                "?token=" +
                MMKVManager.get().decodeString("token");
        CommonWebViewActivity.runActivity(this, url, getString(R.string.withdraw_rule));
    }

    private void getData() {
        MKClient.getDownloadService().getCanWithdrawInfo(TAG).enqueue(new MKCallback<CanWithdrawPOJO>() {
            @Override
            public void onSuccess(CanWithdrawPOJO obj) {
                // A reply that arrives while the activity is finishing is dropped before any view
                // is touched.
                if (isFinishing()) {
                    return;
                }

                if (obj != null && obj.getData() != null) {
                    // The same amount is both shown on screen and kept for the withdraw screen.
                    mCanWithdrawAmount = obj.getData().getBalanceAmount();
                    mWithdrawMoneyTv.setText(String.valueOf(obj.getData().getBalanceAmount()));
                    // Only a canWithdraw value of exactly 1 enables the button. Any other value
                    // disables it.
                    if (obj.getData().getCanWithdraw() == 1) {
                        mWithDrawBtn.setEnabled(true);
                    } else {
                        mWithDrawBtn.setEnabled(false);
                    }
                }
            }

            @Override
            public void onFail(String errorMsg, int code) {
                if (isFinishing()) {
                    return;
                }

                // On failure the previous amount and button state are left as they were.
                ToastNewUitl.showShort(errorMsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
