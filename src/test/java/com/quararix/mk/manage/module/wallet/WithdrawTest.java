/*
 * Checks the withdraw screen in three cases: withdrawing part of the balance to a bound account,
 * checking the amount as it is typed, and the failure shown when no account is bound. The first
 * test runs the wallet and withdraw screens through their own ActivityControllers. It pauses and
 * stops the wallet while the withdraw screen is on top, then resumes it, so the balance refreshed
 * on resume can be checked. Outcomes are read from custom toasts, by both their message view and
 * the drawable resource of their icon.
 */
package com.quararix.mk.manage.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.wallet.ui.WalletActivity;
import com.quararix.mk.manage.module.wallet.ui.WithdrawActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class WithdrawTest extends WalletTestCase {

    /**
     * Opens the withdraw screen directly with the balance as its extra, skipping the wallet. No
     * account is bound unless a test calls bound() first.
     */
    private WithdrawActivity withdrawScreen() {
        signIn("13800000001");
        return start(WithdrawActivity.class, new Intent().putExtra("canwithdrawamount", "1640.50"));
    }

    private boolean enabled(WithdrawActivity screen) {
        return screen.findViewById(R.id.btn_withdraw).isEnabled();
    }

    /** The icon of the toast with a picture that was shown last. */
    private int toastIcon() {
        // The resource id the toast's image was created from tells the success toast from the
        // failure toast by icon.
        ImageView icon = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_custom_iv);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void withdrawPartOfTheBalance() {
        // Marks ALIPAY as bound and as the default in the server data before any screen asks for
        // accounts.
        bound("ALIPAY", true);
        signIn("13800000001");
        ActivityController<WalletActivity> wallet = open(WalletActivity.class, new Intent());
        TextView money = wallet.get().findViewById(R.id.tv_withdraw_money);
        waitUntil(() -> "1640.50".equals(money.getText().toString()));
        click(wallet.get(), R.id.btn_withdraw);
        Intent next = nextScreen(wallet.get());
        // The wallet is paused and stopped as if covered by the withdraw screen. Its tabs stay
        // alive to take the reload, and resuming it at the end is what brings the new balance.
        wallet.pause().stop();
        WithdrawActivity withdraw = open(WithdrawActivity.class, next).get();
        waitUntil(() -> "支付宝(138****0001)".equals(text(withdraw, R.id.tv_type)));
        assertEquals("更换", text(withdraw, R.id.tv_change));
        // The label reads 1640.5 here, while amountIsCheckedAsTyped expects 1640.50 once an amount
        // is typed.
        assertEquals("可提现金额1640.5元", text(withdraw, R.id.tv_can_withdraw));

        type(withdraw, R.id.et_amount, "100");
        click(withdraw, R.id.btn_withdraw);
        assertFalse(enabled(withdraw)); // no second request while this one is pending
        // The screen finishing marks an accepted request; the toast text and its success icon are
        // checked after.
        waitUntil(withdraw::isFinishing);
        assertTrue(ShadowToast.showedCustomToast("提现申请已提交", R.id.toast_custom_tv));
        assertEquals(R.drawable.ic_withdraw_success, toastIcon());

        // The statement tabs reload, the new withdrawal first; back on the wallet, the new balance.
        RecyclerView all = wallet.get().getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.common_recycler_view);
        // The all tab reloads to a first page of 10 rows, with the new −100.00 withdrawal on top,
        // marked as in progress.
        waitUntil(() -> all.getAdapter().getItemCount() == 10);
        View row = row(all, 0);
        assertEquals("-100.00", text(row, R.id.tv_consume_money));
        assertEquals("支付宝（138****0001）", text(row, R.id.tv_line1));
        assertEquals("提现中", text(row, R.id.tv_line2));
        RecyclerView withdrawals = wallet.get().getSupportFragmentManager().getFragments().get(2).getView()
                .findViewById(R.id.common_recycler_view);
        // The withdrawal tab grows from 3 rows to 4, the new withdrawal joining the two old ones
        // and the title.
        waitUntil(() -> withdrawals.getAdapter().getItemCount() == 4);
        wallet.start().resume();
        // The reduced balance is expected only after start and resume: 1640.50 − 100 = 1540.50.
        waitUntil(() -> "1540.50".equals(money.getText().toString()));
    }

    @Test
    public void amountIsCheckedAsTyped() {
        WithdrawActivity screen = withdrawScreen();
        // With nothing typed, the button starts disabled.
        assertFalse(enabled(screen));
        // 2000 exceeds 1640.50, so the label turns into the over-limit message and the button
        // stays off.
        type(screen, R.id.et_amount, "2000");
        assertEquals("输入金额超过可提现金额", text(screen, R.id.tv_can_withdraw));
        assertFalse(enabled(screen));
        type(screen, R.id.et_amount, "100");
        assertEquals("可提现金额1640.50元", text(screen, R.id.tv_can_withdraw));
        assertTrue(enabled(screen));
        // Zero and empty text are no amounts, so both leave the button disabled.
        type(screen, R.id.et_amount, "0");
        assertFalse(enabled(screen));
        type(screen, R.id.et_amount, "");
        assertFalse(enabled(screen));
        // A lone point is no amount, not a crash.
        type(screen, R.id.et_amount, ".");
        assertFalse(enabled(screen));

        // The all-amount link fills in the balance as 1640.5 and enables the button.
        click(screen, R.id.tv_all);
        assertEquals("1640.5", text(screen, R.id.et_amount));
        assertTrue(enabled(screen));
    }

    @Test
    public void failedWithdrawalShowsWhyAndStays() {
        WithdrawActivity screen = withdrawScreen();
        // Nothing is bound for this sign-in, so the screen offers the bind link and names no
        // account.
        waitUntil(() -> "立即绑定".equals(text(screen, R.id.tv_change)));
        assertEquals("未绑定提现账户", text(screen, R.id.tv_type));
        type(screen, R.id.et_amount, "100");
        click(screen, R.id.btn_withdraw);
        // The server refuses the withdrawal. The screen must show the reason with the failure
        // icon, stay open and enable the button again for another try.
        waitUntil(() -> ShadowToast.showedCustomToast("请先绑定提现账户并设为首选", R.id.toast_custom_tv));
        assertEquals(R.drawable.ic_withdraw_failed, toastIcon());
        assertFalse(screen.isFinishing());
        assertTrue(enabled(screen));
    }
}
