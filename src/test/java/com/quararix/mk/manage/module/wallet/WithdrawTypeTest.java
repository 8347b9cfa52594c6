/*
 * Checks the screen that lists payout accounts: binding Alipay and WeChat, making one the default,
 * and unbinding the default. Each row is read as "name: state", and the test waits until both rows
 * match an expected string, which checks the state texts and the row order, with the default
 * first. Tapping an unbound row starts its bind. Tapping a bound row opens a sheet whose entries
 * set the default, cancel or unbind.
 */
package com.quararix.mk.manage.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.wallet.ui.WithdrawActivity;
import com.quararix.mk.manage.module.wallet.ui.WithdrawTypeActivity;
import com.quararix.mk.manage.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WithdrawTypeTest extends WalletTestCase {

    /** "name: state" of each account row. */
    private String accounts(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // row() scrolls each position into view, because a RecyclerView binds only the rows it
            // shows. The "; " after every row, the last included, is part of the expected strings.
            View row = row(list, i);
            rows.append(text(row, R.id.tv_name)).append(": ").append(text(row, R.id.tv_bd)).append("; ");
        }
        return rows.toString();
    }

    private void waitForAccounts(RecyclerView list, String rows) {
        // The adapter can still be null before the first answer, so it is checked first. The count
        // must be 2 before the row texts are compared.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && rows.equals(accounts(list)));
    }

    private void tap(RecyclerView list, int position) {
        // The click goes to the row's mode view, not the row itself; idle() then lets the work the
        // click starts run.
        row(list, position).findViewById(R.id.rl_mode).performClick();
        idle();
    }

    /** Taps an entry of the sheet a bound account opens. */
    private void sheet(int entry) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The latest dialog is taken as the sheet of the row just tapped. Asserting that it shows
        // fails early if the tap opened nothing.
        assertTrue(sheet.isShowing());
        sheet.findViewById(entry).performClick();
        idle();
    }

    @Test
    public void bindAlipayAndWeChatAndMakeWeChatTheDefault() {
        signIn("13800000001");
        ActivityController<WithdrawActivity> withdraw = open(WithdrawActivity.class,
                new Intent().putExtra("canwithdrawamount", "1640.50"));
        waitUntil(() -> "立即绑定".equals(text(withdraw.get(), R.id.tv_change)));
        click(withdraw.get(), R.id.tv_change);
        Intent next = nextScreen(withdraw.get());
        // The withdraw screen is paused and stopped while the account list is on top, and resumed
        // at the end to pick up the new default.
        withdraw.pause().stop();
        Activity types = open(WithdrawTypeActivity.class, next).get();
        RecyclerView list = types.findViewById(R.id.recyclerview);
        waitForAccounts(list, "支付宝: 立即绑定; 微信: 立即绑定; ");

        // Alipay: the sign string, the Alipay sign-in, then the bind; the first account is the default.
        tap(list, 0);
        // The first account bound becomes the default without a further step.
        waitForAccounts(list, "支付宝: 已绑定138****0001（首选）; 微信: 立即绑定; ");
        assertTrue(ShadowToast.showedCustomToast("绑定成功", R.id.toast_custom_tv));

        // WeChat answers through the app's WeChat screen, which hands the code on.
        tap(list, 1);
        Activity weChat = next(types);
        assertEquals(WXEntryActivity.class, weChat.getClass());
        // The WeChat screen is expected to have finished itself after passing the code on, leaving
        // the account list on top.
        assertTrue(weChat.isFinishing());
        waitForAccounts(list, "支付宝: 已绑定138****0001（首选）; 微信: 已绑定138****0001; ");

        tap(list, 1);
        sheet(R.id.tv_setting);
        // Setting WeChat as the default moves it to the first row and drops the mark from Alipay.
        waitForAccounts(list, "微信: 已绑定138****0001（首选）; 支付宝: 已绑定138****0001; ");

        // Back on the withdraw screen, the default account is the one to withdraw to.
        click(types, R.id.common_iv_tool_bar_back);
        withdraw.start().resume();
        // Resuming reloads the withdraw screen's account, now WeChat.
        waitUntil(() -> "微信(138****0001)".equals(text(withdraw.get(), R.id.tv_type)));
        assertEquals("更换", text(withdraw.get(), R.id.tv_change));
    }

    @Test
    public void unbindTheDefaultAccount() {
        bound("WECHATPAY", false);
        // WeChat is bound first without default. Binding Alipay as the default then also sets
        // defaultPayChannel to 0 on every other channel.
        bound("ALIPAY", true);
        signIn("13800000001");
        RecyclerView list = start(WithdrawTypeActivity.class).findViewById(R.id.recyclerview);
        waitForAccounts(list, "支付宝: 已绑定138****0001（首选）; 微信: 已绑定138****0001; ");
        tap(list, 0);
        // Cancelling the sheet changes nothing, so the same row can be tapped again to unbind.
        sheet(R.id.tv_cancel);
        tap(list, 0);
        sheet(R.id.tv_unbind);
        // Unbinding the default leaves Alipay unbound but still first, and WeChat bound without
        // the default mark.
        waitForAccounts(list, "支付宝: 立即绑定; 微信: 已绑定138****0001; ");
    }
}
