/*
 * Exercises top-up against the local server. A user is seeded with `WalletArea.user` and signed
 * in, and the account, top-up, result and detail screens are reached by clicking ids through
 * `open`. Balances are read from the server's stored wallet by `coins`, so the assertions check
 * what was credited, not only what a screen prints. `PayStandIn.paid` decides whether a payment
 * completes or is cancelled, and it is put back to false in a `finally` block so other tests see
 * cancelled payments.
 */
package com.pelsalio.moyuapp.ui.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.ui.account.activity.MyNewAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import local.stubs.moyu.MoyuServer;
import local.stubs.moyu.WalletArea;
import local.stubs.pay.PayStandIn;

/** Top-up and the money detail, from the Me tab's account; then the recharge cap. */
@RunWith(RobolectricTestRunner.class)
public class TopUpMoneyActivityTest {
    /**
     * Clicks the view with `id` under `root`, then waits up to 15 s for the activity started from
     * `from`. The root is passed separately because the Me tab's views live in a fragment, not the
     * activity's decor view.
     */
    static Activity open(Activity from, View root, String id) {
        AppRun.view(root, id).performClick();
        return AppRun.waitForNext(from, 15000);
    }

    /**
     * Reads the `_coins` field of the phone's stored wallet.
     */
    static int coins(String phone) throws Exception {
        return WalletArea.stored(AppRun.server(), phone).get("_coins").getAsInt();
    }

    @Test
    public void aTopUpStaysUnpaidUntilPaidThenTheServerCreditsItAndTheDetailListsIt() throws Exception {
        MoyuServer server = AppRun.server();
        WalletArea.user(server, "13917000001", "充值君", 1, 0);
        Activity main = AppRun.signIn("13917000001");
        Activity account = open(main, AppRun.meTab(main), "tvaccount");
        assertTrue(String.valueOf(account), account instanceof MyNewAccountActivity);
        Activity topUp = open(account, account.getWindow().getDecorView(), "tv_to_pay");
        View root = topUp.getWindow().getDecorView();
        RecyclerView packages = (RecyclerView) AppRun.view(root, "rv_list"), payTypes = (RecyclerView) AppRun.view(root, "rv_pay_type");
        // Six packages, two pay types and their labels show that both lists were filled from the
        // server before anything is chosen.
        assertTrue(AppRun.waitFor(() -> packages.getAdapter().getItemCount() == 6 && payTypes.getAdapter().getItemCount() == 2
                && AppRun.texts(root).contains("60金币") && AppRun.texts(root).contains("支付宝支付"), 15000));

        // With `paid` false the payment ends cancelled: the cancel toast shows and the stored
        // coins stay 0.
        AppRun.view(root, "v_pay").performClick();
        assertTrue(AppRun.waitFor(() -> "您已取消支付".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals(0, coins("13917000001"));

        // The flag is reset in `finally` so a failed wait cannot leave payments completing for
        // every later test.
        PayStandIn.paid = true;
        Activity result;
        try {
            result = open(topUp, root, "v_pay");
        } finally {
            PayStandIn.paid = false;
        }
        // With no package picked, the paid order costs ¥6 and credits 60 coins, as both the result
        // screen and the stored wallet show.
        assertTrue(String.valueOf(result), result instanceof ZhiFuBaoPayResultActivity);
        assertTrue(AppRun.texts(result.getWindow().getDecorView()).contains("¥6"));
        assertEquals(60, coins("13917000001"));
        // Going back to the account screen makes it show the balance reported by the server, which
        // the wait below checks.
        AppRun.back(account);
        assertTrue("the account shows the server's balance", AppRun.waitFor(() -> AppRun.texts(account.getWindow().getDecorView()).contains("60"), 15000));

        Activity detail = open(account, account.getWindow().getDecorView(), "tv_detail");
        View list = detail.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(list).contains("+60金币") && AppRun.texts(list).contains("60金币"), 15000));
    }

    @Test
    public void aTopUpOverTheDailyCapAsksFirstAndCancellingOrdersNothing() throws Exception {
        WalletArea.user(AppRun.server(), "13917000002", "大额君", 1, 0);
        Activity main = AppRun.signIn("13917000002");
        Activity topUp = open(main, AppRun.meTab(main), "tvrecharge");
        View root = topUp.getWindow().getDecorView();
        RecyclerView packages = (RecyclerView) AppRun.view(root, "rv_list");
        // Both the adapter count and the laid-out child count must be 6, or `getChildAt(5)` would
        // not be the sixth row.
        assertTrue(AppRun.waitFor(() -> packages.getAdapter().getItemCount() == 6 && packages.getChildCount() == 6, 15000));
        // The sixth package, priced 648.0, is over the daily cap, so paying raises a reminder
        // dialog first instead of ordering.
        AppRun.view(packages.getChildAt(5), "ll_money").performClick();
        assertTrue(AppRun.texts(root).contains("648.0"));
        AppRun.view(root, "v_pay").performClick();
        View pop = AppRun.dialogShowing("大额充值提醒");
        assertTrue(pop != null);
        AppRun.view(pop, "tvdismss").performClick();
        // After the reminder is dismissed, the dialog must close and the stored coins must still
        // be 0, meaning nothing was ordered.
        AppRun.pause();
        assertTrue(AppRun.waitFor(() -> !pop.isShown(), 15000));
        assertEquals(0, coins("13917000002"));
    }
}
