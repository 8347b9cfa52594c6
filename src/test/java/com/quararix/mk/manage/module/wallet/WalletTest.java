/*
 * Drives the wallet screens of the signed-in renter under Robolectric and checks what they show:
 * the balance, the three statement tabs with their month-by-month paging, the links to the rule
 * page and the withdraw screen, and the amount detail screen. Data arrives asynchronously, so each
 * test starts a screen and then waits on its views before asserting. Several steps clear the
 * server's tokens so the next request fails with the expired-login toast, then sign in again and
 * repeat the step. The shared wallet() helper waits for the balance, so every test reads the tabs
 * only after the wallet data is in.
 */
package com.quararix.mk.manage.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.module.base.ui.CommonWebViewActivity;
import com.quararix.mk.manage.module.wallet.ui.AllFragment;
import com.quararix.mk.manage.module.wallet.ui.IncomeFragment;
import com.quararix.mk.manage.module.wallet.ui.WalletActivity;
import com.quararix.mk.manage.module.wallet.ui.WithdrawActivity;
import com.quararix.mk.manage.module.wallet.ui.WithdrawAmountDetailActivity;
import com.quararix.mk.manage.module.wallet.ui.WithdrawFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.Duration;
import java.time.YearMonth;

public class WalletTest extends WalletTestCase {

    /** The list of a statement tab, once its first page is in. */
    private RecyclerView list(Fragment tab, int rows) {
        // The list is looked up inside the tab's own view, so the tab must already have one. The
        // wait is on the adapter's count, not on the child views, so rows is the size after the
        // first page, for example 10 for a month of 12 statements.
        RecyclerView list = tab.getView().findViewById(R.id.common_recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private WalletActivity wallet() {
        // This account has a balance of 1640.50. Waiting for that text means the wallet data has
        // loaded before any test inspects the tabs or taps withdraw.
        signIn("13800000001");
        WalletActivity wallet = start(WalletActivity.class);
        TextView money = wallet.findViewById(R.id.tv_withdraw_money);
        waitUntil(() -> "1640.50".equals(money.getText().toString()));
        return wallet;
    }

    @Test
    public void walletShowsBalanceAndStatementsMonthByMonth() {
        WalletActivity wallet = wallet();
        // Tab order matters: fragments 0, 1 and 2 of the fragment manager are read below as the
        // all, income and withdrawal tabs, in the order of these titles.
        TabLayout tabs = wallet.findViewById(R.id.tablayout);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("收入", tabs.getTabAt(1).getText().toString());
        assertEquals("提现", tabs.getTabAt(2).getText().toString());

        // This month has 12 statements: a first page of 10, newest first.
        AllFragment all = (AllFragment) wallet.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = list(all, 10);
        // The newest row is an order income: it shows its order number and hides the account line,
        // which only withdrawals fill.
        View income = row(list, 0);
        assertEquals("订单收入", text(income, R.id.tv_title));
        assertEquals("+268.00", text(income, R.id.tv_consume_money));
        assertEquals("订单号：DD20318846", text(income, R.id.tv_orderstatus));
        assertEquals(View.GONE, income.findViewById(R.id.tv_line1).getVisibility());
        // Row 1 is a withdrawal, whose two extra lines name the payout account and the status.
        View withdrawal = row(list, 1);
        assertEquals("-300.00", text(withdrawal, R.id.tv_consume_money));
        assertEquals("流水号：TX20318702", text(withdrawal, R.id.tv_orderstatus));
        assertEquals("支付宝（138****0001）", text(withdrawal, R.id.tv_line1));
        assertEquals("提现成功", text(withdrawal, R.id.tv_line2));

        // Loading more brings the last two and, the month ended, a row for the month before.
        all.mRefreshLayout.autoLoadMore();
        // One second of main-looper time lets the load-more run before the count is checked: 10
        // rows, plus the last 2 statements, plus one month title makes 13.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> list.getAdapter().getItemCount() == 13);
        // The title text is built from last month's year and zero-padded month, so the expected
        // text follows the clock the test runs on.
        YearMonth before = YearMonth.now().minusMonths(1);
        View title = row(list, 12);
        assertEquals(String.format("点击查看%d年%02d月明细", before.getYear(), before.getMonthValue()),
                text(title, R.id.tv_message));
        // A month that fails to load keeps its title, to be tapped again.
        server.tokens.clear();
        title.findViewById(R.id.item_wallet_sectiontitle).performClick();
        waitUntil(() -> "登录已失效，请重新登录".equals(toast()));
        // The failed tap must leave all 13 rows, the title included, so the same title can be
        // tapped again.
        assertEquals(13, list.getAdapter().getItemCount());
        signIn("13800000001");
        title.findViewById(R.id.item_wallet_sectiontitle).performClick();
        // After signing in again, the tap replaces the title with last month's 5 statements and
        // adds a title for the month before: 12 + 5 + 1 = 18.
        waitUntil(() -> list.getAdapter().getItemCount() == 12 + 5 + 1);
        assertTrue(text(row(list, 12), R.id.tv_time).startsWith(before.toString()));
        assertEquals("-800.00", text(row(list, 13), R.id.tv_consume_money));
        // Row 17 is that new title. Tapping it adds the 4 statements of two months ago and another
        // title: 17 + 4 + 1 = 22.
        row(list, 17).findViewById(R.id.item_wallet_sectiontitle).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 17 + 4 + 1);
        assertTrue(text(row(list, 17), R.id.tv_time).startsWith(before.minusMonths(1).toString()));

        click(wallet, R.id.tv_rule);
        Activity rule = next(wallet);
        assertEquals(CommonWebViewActivity.class, rule.getClass());
        // The wallet's rule page is checked only by its path and by the token parameter in its
        // URL.
        assertTrue(rule.getIntent().getStringExtra(CommonWebViewActivity.EXTRA_URL).contains("renterReflect?token="));

        click(wallet, R.id.btn_withdraw);
        // The withdraw screen is checked as the started intent, which carries the shown balance as
        // its extra.
        Intent withdraw = nextScreen(wallet);
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("1640.50", withdraw.getStringExtra("canwithdrawamount"));
    }

    @Test
    public void incomeAndWithdrawalListsHoldOnlyTheirType() {
        WalletActivity wallet = wallet();
        // Ten incomes fill the first page exactly and end the month; two withdrawals.
        RecyclerView incomes = list(wallet.getSupportFragmentManager().getFragments().get(1), 11);
        // The withdrawal tab holds its 2 withdrawals plus a month title, 3 rows.
        RecyclerView withdrawals = list(wallet.getSupportFragmentManager().getFragments().get(2), 3);
        assertEquals("订单收入", text(row(incomes, 1), R.id.tv_title));
        assertEquals("-200.00", text(row(withdrawals, 1), R.id.tv_consume_money));

        // The income-only and withdrawal-only screens of the same lists.
        IncomeFragment income = IncomeFragment.newInstance();
        WithdrawFragment withdraw = WithdrawFragment.newInstance();
        // These are fresh instances that load the same data themselves. commitNow attaches them at
        // once, so their views exist before list() looks inside.
        wallet.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, income).add(android.R.id.content, withdraw).commitNow();
        assertEquals("+192.50", text(row(list(income, 11), 1), R.id.tv_consume_money));
        assertEquals("-300.00", text(row(list(withdraw, 3), 0), R.id.tv_consume_money));

        // A withdrawal empties the list even when its reload fails; scrolling it then is safe.
        RecyclerView rows = list(income, 11);
        server.tokens.clear();
        // The withdraw-success event makes the income list reload. With the tokens cleared, the
        // reload fails with the expired-login toast, yet the list is expected to be emptied.
        EventBus.getDefault().post(new EventBusItem<>("com.quararix.mk.managewithdraw_success"));
        waitUntil(() -> "登录已失效，请重新登录".equals(toast()));
        // Scrolling far down the emptied list is expected to leave no child views and no error.
        rows.scrollBy(0, 5000);
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void emptyWalletCannotWithdraw() {
        signIn("13800000004");
        WalletActivity wallet = start(WalletActivity.class);
        // This account's balance is 0.00. Waiting for that text makes sure the button state is
        // read only after the wallet data is in.
        waitUntil(() -> "0.00".equals(text(wallet, R.id.tv_withdraw_money)));
        assertFalse(wallet.findViewById(R.id.btn_withdraw).isEnabled());
    }

    @Test
    public void amountDetailShowsTotalsAndRule() {
        WalletActivity wallet = wallet();
        WithdrawAmountDetailActivity.runActivity(wallet);
        Activity detail = next(wallet);
        // The detail screen is read through next(). The wait is on the balance with its currency
        // sign, so the four totals below are read only once loaded.
        waitUntil(() -> "¥ 1640.50".equals(text(detail, R.id.tv_money)));
        // These four values fit the balance as 2950.50 + 260.00 + 230.00 − 1800.00 = 1640.50.
        assertEquals("2950.50", text(detail, R.id.tv_ddsr));
        assertEquals("260.00", text(detail, R.id.tv_btsr));
        assertEquals("230.00", text(detail, R.id.tv_fjdf));
        assertEquals("1800.00", text(detail, R.id.tv_txje));

        click(detail, R.id.tv_guize);
        Activity rule = next(detail);
        assertEquals("提现规则", text(rule, R.id.common_tv_tool_bar_title));
        // Opened from the detail screen, the rule page has a title, and its URL carries a version
        // name rather than the token the wallet's rule link uses.
        assertTrue(rule.getIntent().getStringExtra(CommonWebViewActivity.EXTRA_URL).contains("renterReflect?versionname="));
    }
}
