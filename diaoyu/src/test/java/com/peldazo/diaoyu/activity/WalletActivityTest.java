/*
 * Exercises the wallet screens: coin recharge through a payment sheet, earnings withdrawal to an
 * Alipay account or into coins, and promotion payment. PayStandIn.paid is a static flag that
 * decides the payment result the app sees. It stays false except inside one try block, whose
 * finally resets it so the other tests keep seeing unpaid. Results are checked against the member
 * record on AppRun.server(), and withdrawals against the server's kept withdraw rows, filtered by
 * member id.
 */
package com.peldazo.diaoyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peldazo.diaoyu.AppRun;

import java.util.List;
import java.util.stream.Collectors;

import local.stubs.pay.PayStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wallet and recharge, earnings withdrawal, promotion payment. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    @Test
    public void rechargeOfACustomAmountPaysOnlyWhenThePaymentServiceSaysPaid() throws Exception {
        // The wallet must still read 0 after the failed payment, and 12 only after the paid retry.
        int me = AppRun.member("充值的钓友");
        Activity wallet = wallet("充值的钓友");
        assertTrue(AppRun.shows(wallet, "微币余额"));
        assertTrue(AppRun.open(wallet, "tv_edit") instanceof DetailActivity);
        Activity recharge = AppRun.open(wallet, "bt_ok");
        AppRun.tap(recharge, "bt_balance");
        AppRun.waitFor(() -> AppRun.dialog() != null, AppRun.WAIT);
        View sheet = AppRun.dialog().getWindow().getDecorView();
        RecyclerView prices = (RecyclerView) AppRun.view(sheet, "recycle_view");
        // The sheet offers six amounts. The last row, index 5, opens a dialog for a custom amount.
        assertTrue(AppRun.waitFor(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 6, AppRun.WAIT));
        AppRun.view(sheet, "bt_ok").performClick();   // nothing chosen yet: the button must stay usable
        AppRun.tapRow(prices, 5, null);   // the custom amount
        Dialog amount = AppRun.dialog();
        ((EditText) AppRun.view(amount.getWindow().getDecorView(), "et_money")).setText("12");
        AppRun.view(amount.getWindow().getDecorView(), "tv_affirm").performClick();
        AppRun.view(sheet, "ll_zfb").performClick();
        AppRun.view(sheet, "bt_ok").performClick();
        assertTrue(AppRun.toast("支付失败"));
        assertEquals("0", AppRun.server().get("member", me).get("wallet").getAsString());
        // The flag is flipped only for the retry. The same sheet and amount now pay, so the wallet
        // goes from 0 to 12.
        PayStandIn.paid = true;
        try {
            AppRun.view(sheet, "bt_ok").performClick();
            assertTrue(AppRun.toast("支付成功"));
            assertEquals("12", AppRun.server().get("member", me).get("wallet").getAsString());
        } finally {
            PayStandIn.paid = false;
        }
    }

    /** The wallet, from the My tab once the profile has loaded. */
    private static Activity wallet(String nick) throws Exception {
        // Waits for the nickname on the My tab so the wallet opens for the loaded profile.
        Activity main = AppRun.main("ni_my");
        assertTrue(AppRun.shows(main, nick));
        return AppRun.open(main, "iv_wallet");
    }

    private static List<JsonObject> withdrawals(int me) throws Exception {
        // The server keeps withdrawals from every member, so the rows are filtered by memberId
        // down to this test's member.
        return AppRun.server().kept("withdraw").stream().filter(r -> r.get("memberId").getAsInt() == me).collect(Collectors.toList());
    }

    @Test
    public void earningsGoToABoundAlipayAccountOrIntoCoins() throws Exception {
        // The member starts with 100 in earnings (expend_money) and no bound account, so the
        // withdraw screen first shows the bind prompt.
        int me = AppRun.member("提现的钓友", "expend_money", "100");
        Activity wallet = wallet("提现的钓友");
        Activity withdraw = AppRun.open(wallet, "bt_shouyi");
        assertTrue(AppRun.shows(withdraw, "点击绑定"));
        Activity bind = AppRun.open(withdraw, "miv_alipay");
        AppRun.submitForm(bind, "wang@example.com", "王钓");
        assertTrue(AppRun.toast("保存成功"));
        // Reopened after binding so the screen reloads and now offers withdrawal.
        withdraw = AppRun.open(wallet, "bt_shouyi");
        assertTrue(AppRun.shows(withdraw, "点击提现"));
        Activity last = AppRun.open(withdraw, "miv_alipay");
        assertTrue(AppRun.shows(last, "支付宝(王钓)"));
        ((EditText) AppRun.view(last, "et_money")).setText("30");
        AppRun.tap(last, "btn_apply");
        assertTrue(AppRun.toast("提现申请成功，请等待审核"));
        assertEquals("70 1", AppRun.server().get("member", me).get("expend_money").getAsString() + " "
                + withdrawals(me).get(0).get("expend_type").getAsInt());

        // Exchanging the remaining 70 moves all of it into coins, leaving earnings at 0 and the
        // wallet at 70.
        withdraw = AppRun.open(wallet, "bt_shouyi");
        assertTrue(AppRun.shows(withdraw, "70"));
        AppRun.tap(withdraw, "btn_exchange");
        AppRun.tapText(AppRun.dialog().getWindow().getDecorView(), "确定");
        assertTrue(AppRun.toast("兑换成功"));
        JsonObject m = AppRun.server().get("member", me);
        assertEquals("0 70", m.get("expend_money").getAsString() + " " + m.get("wallet").getAsString());
    }

    @Test
    public void withdrawalRefusesABadAmountAndOneOverTheEarnings() throws Exception {
        // Seeded with 50 in earnings and an account already bound, so withdrawal is offered at
        // once.
        int me = AppRun.member("多提的钓友", "expend_money", "50", "alipay", "wang@example.com", "trueName", "王钓");
        Activity withdraw = AppRun.open(wallet("多提的钓友"), "bt_shouyi");
        assertTrue(AppRun.shows(withdraw, "点击提现"));
        Activity last = AppRun.open(withdraw, "miv_alipay");
        EditText money = (EditText) AppRun.view(last, "et_money");
        // "1.2.3" is not a number and is refused, and 80 exceeds the 50 in earnings. Neither
        // attempt changes the earnings or leaves a withdrawal row.
        money.setText("1.2.3");
        AppRun.tap(last, "btn_apply");
        assertTrue(AppRun.toast("提现金额格式不正确"));
        money.setText("80");
        AppRun.tap(last, "btn_apply");
        assertTrue(AppRun.toast("收益余额不足"));
        assertEquals("50", AppRun.server().get("member", me).get("expend_money").getAsString());
        assertTrue(withdrawals(me).isEmpty());
    }

    @Test
    public void promotionPaymentIsUnpaidThroughAlipayAndHandedToWechat() throws Exception {
        int me = AppRun.member("推广的钓友");
        // The promotion packages are reached from the My tab through the More screen.
        Activity packages = AppRun.open(AppRun.open(AppRun.main("ni_my"), "iv_more"), "tv_more_tui");
        assertTrue(AppRun.shows(packages, "首页推荐"));
        AppRun.tapText(packages.getWindow().getDecorView(), "首页推荐");
        Activity pay = AppRun.waitForNext(packages, AppRun.WAIT);
        assertTrue(pay instanceof VipTwoActivity && AppRun.shows(pay, "9.9"));
        // Alipay stays unpaid while PayStandIn.paid is false. WeChat instead closes the pay screen
        // as it hands the payment over.
        AppRun.tap(pay, "iv_zfb");
        AppRun.tap(pay, "bt_ok");
        assertTrue(AppRun.toast("支付失败"));
        AppRun.tap(pay, "iv_wx");
        AppRun.tap(pay, "bt_ok");
        assertTrue(AppRun.waitFor(pay::isFinishing, AppRun.WAIT));   // handed to WeChat
        // After the WeChat hand-off, the member record is checked on the server rather than on
        // screen.
        assertEquals(1, AppRun.server().get("member", me).get("member_type").getAsInt());
    }
}
