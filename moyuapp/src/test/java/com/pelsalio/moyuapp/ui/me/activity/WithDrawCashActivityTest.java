/*
 * Checks the withdrawal screen for a user seeded with 1000 income. Picking the first amount shows
 * the fee line, and submitting is stopped by the real-name prompt with the stored income
 * unchanged. The test then pushes a `withdraw_can` command through `RongStandIn` and checks that
 * the tip's button opens an `IdentityAuthDialog`. `receive` turns a failed push into false so the
 * wait can retry until the IM side accepts messages.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.dialog.IdentityAuthDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.message.CommandMessage;
import local.stubs.moyu.WalletArea;
import local.stubs.rong.RongStandIn;

/** The older withdrawal from the Me tab's account, stopped by the real-name check; the pushed withdraw tip asks WITHDRAW_CHECK. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawCashActivityTest {
    /**
     * True when a dialog whose text contains `text` is currently showing.
     */
    static boolean shows(String text) {
        return AppRun.dialogShowing(text) != null;
    }

    @Test
    public void aWithdrawalWaitsForTheRealNameCheckAndThePushedTipChecksFirst() throws Exception {
        WalletArea.user(AppRun.server(), "13917000041", "小明", 1, 1000);
        Activity main = AppRun.signIn("13917000041");
        AppRun.view(AppRun.meTab(main), "tvaccount").performClick();
        Activity account = AppRun.waitForNext(main, 15000);
        AppRun.view(account.getWindow().getDecorView(), "tv_withdraw").performClick();
        Activity withdraw = AppRun.waitForNext(account, 15000);
        assertTrue(String.valueOf(withdraw), withdraw instanceof WithDrawCashActivity);
        View root = withdraw.getWindow().getDecorView();
        RecyclerView amounts = (RecyclerView) AppRun.view(root, "rv_choice");
        // Waits for six amounts, at least one laid-out row and the balance text, so
        // `getChildAt(0)` below exists.
        assertTrue(AppRun.waitFor(() -> amounts.getAdapter().getItemCount() == 6 && amounts.getChildCount() > 0 && AppRun.texts(root).contains("1000.0金币"), 15000));
        assertTrue(AppRun.texts(root).contains("＋ 添加提现账户"));

        AppRun.pause();
        AppRun.view(amounts.getChildAt(0), "ll_main").performClick();
        // The first amount's line reads a 6% fee with 9.4 arriving, which fits an amount of 10 (10
        // × 0.94 = 9.4).
        assertTrue(AppRun.texts(root).toString(), AppRun.waitFor(() -> AppRun.texts(root).contains("提现手续费6%,本次提现到账9.4元"), 15000));
        // `cb_check` is ticked before `tv_sub`, so the real-name prompt comes from the submit
        // itself and not from an unticked box.
        AppRun.view(root, "cb_check").performClick();
        AppRun.pause();
        AppRun.view(root, "tv_sub").performClick();
        assertTrue(shows("提现前需要先完成实名认证"));
        // Income is still 1000, so the prompt stopped the request before any deduction on the
        // server.
        assertEquals(1000, WalletArea.stored(AppRun.server(), "13917000041").get("_income").getAsInt());

        CommandMessage tip = CommandMessage.obtain("cmd", "{\"msg_type\":\"withdraw_can\",\"msg_obj\":{\"title\":\"收益可提现\",\"desc_1\":\"您有收益可以提现\",\"desc_2\":\"快去看看吧\"}}");
        // Retried for up to 15 s, because `receive` returns false while the push is still refused.
        assertTrue(AppRun.waitFor(() -> receive(tip), 15000));
        assertTrue(shows("收益可提现"));
        AppRun.pause();
        AppRun.view(AppRun.dialogShowing("收益可提现"), "tvtoidentity").performClick();
        assertTrue(AppRun.dialogWhere(IdentityAuthDialog.class::isInstance) != null);
    }

    /**
     * Returns true once `RongStandIn.receive` delivers the message. A `RuntimeException` is taken
     * as "not connected yet" and returns false, so `waitFor` keeps polling.
     */
    static boolean receive(CommandMessage m) {
        try {
            RongStandIn.receive("system", m);
            return true;
        } catch (RuntimeException notConnectedYet) {
            return false;
        }
    }
}
