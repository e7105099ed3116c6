/*
 * Covers recharge from the Mine tab. pay walks from the tab down to the pay-state dialog and
 * returns the recharge screen; user reads the server's user record so balances on screen can be
 * compared with stored ones. The unpaid and paid tests differ only in PayStandIn.paid around one
 * pay call. The last test checks that a logged-out person tapping the recharge banner on the home
 * page is sent to login instead.
 */
package com.soldatec.penglive.mine;

import static com.soldatec.penglive.AppUser.click;
import static com.soldatec.penglive.AppUser.item;
import static com.soldatec.penglive.AppUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.kd.current.bean.UserBean;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.dlg.PayStateDlg;
import com.soldatec.penglive.dlg.PayTypeDlg;
import com.soldatec.penglive.home.HomeLiveFragment;
import com.soldatec.penglive.land.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import local.stubs.pay.PayStandIn;

/** Recharge from the Mine tab; the payment stand-in answers unpaid unless a test sets it paid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeCenterActivityTest {

    /** Mine → recharge → the second good (¥30 for 300 coins) → confirm → the pay way's row in the pay-state dialog. */
    public static Activity pay(MainActivity main, String wayRow) {
        click(main, "radio_main_mine");
        click(main, "mine_ry_gold");
        Activity recharge = AppRun.next(main);
        assertTrue(recharge instanceof RechargeCenterActivity);
        // Index 1 selects the second good; the ¥30 check on the dialog below confirms it is the
        // one meant.
        item(recharge, "recharge_rv", 1);
        click(recharge, "recharge_tv_sure");
        Dialog ways = AppRun.dialog();
        assertTrue(ways instanceof PayStateDlg);
        assertEquals("¥30", ((TextView) AppRun.view(ways.getWindow().getDecorView(), "recharge_tv_dlg_money")).getText().toString());
        // wayRow is the id of the pay way's row, for example recharge_ly_dlg_zfb, which the
        // deposit record shows as alipay.
        AppRun.view(ways.getWindow().getDecorView(), wayRow).performClick();
        // The result of waitFor is not checked here; callers read AppRun.dialog() themselves and
        // fail there if PayTypeDlg never appeared.
        AppRun.waitFor(() -> AppRun.dialog() instanceof PayTypeDlg, 3000);
        return recharge;
    }

    /**
     * Reads the data object of GET users/{id} with the user's own token; the tests read
     * coin_balance from it.
     */
    static JsonObject user(UserBean u) throws Exception {
        return AppUser.call("GET", "users/" + u.user_id, null, u.api_token).getAsJsonObject("data");
    }

    @Test
    public void alipayUnpaidAnswerShowsTheFailedPayState() throws Exception {
        UserBean u = AppUser.login("13750000001", "充值一");
        Activity recharge = pay(AppUser.main(u), "recharge_ly_dlg_zfb");
        assertEquals("[支付失败, 确定]", AppRun.texts(AppRun.dialog().getWindow().getDecorView()).toString());
        assertEquals("0", text(recharge, "recharge_tv_my_gold"));
        // A deposit record is written even for an unpaid attempt; get(0) takes the first one, with
        // pay_way and pay_is_ok checked below.
        JsonObject deposit = AppUser.call("GET", "deposits", null, u.api_token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("alipay", deposit.get("pay_way").getAsString());
        assertEquals(0, deposit.get("pay_is_ok").getAsInt());
        assertEquals("0", user(u).get("coin_balance").getAsString());
    }

    @Test
    public void paidDepositRaisesTheServerBalanceTheMineTabReadsBack() throws Exception {
        UserBean u = AppUser.login("13750000002", "充值二");
        MainActivity main = AppUser.main(u);
        Activity recharge;
        // paid is a static flag, so it is cleared in finally; left true, it would turn later pay
        // calls in the same run into paid ones.
        PayStandIn.paid = true;
        try {
            recharge = pay(main, "recharge_ly_dlg_zfb");
        } finally {
            PayStandIn.paid = false;
        }
        assertEquals("[支付成功, 确定]", AppRun.texts(AppRun.dialog().getWindow().getDecorView()).toString());
        // The ¥30 good brings 300 coins, and the screen and the server must agree on that figure.
        assertEquals("300", text(recharge, "recharge_tv_my_gold"));
        assertEquals("300", user(u).get("coin_balance").getAsString());
        // The recharge screen is finished and the tab is switched to home and back, so the Mine
        // tab is shown again; the wait then expects it to display the new 300 balance.
        recharge.finish();
        click(main, "radio_main_home");
        click(main, "radio_main_mine");
        assertTrue(AppRun.waitFor(() -> text(main, "mine_tv_gold").equals("300"), 3000));
    }

    @Test
    public void bannerRechargeAsksALoggedOutPersonToLogInFirst() throws Exception {
        // Passing null starts the main screen with nobody logged in.
        MainActivity main = AppUser.main(null);
        // A one-element array lets the lambda below store the fragment it finds.
        HomeLiveFragment[] home = new HomeLiveFragment[1];
        // Waits until a visible home fragment exists and its banner pager has two pages, so the
        // click below has the second banner to act on.
        assertTrue(AppRun.waitFor(() -> (home[0] = visibleHome(main)) != null
                && ((ViewPager) ((ViewGroup) AppRun.view(home[0].getView(), "home_live_banner")).getChildAt(0)).getAdapter().getCount() == 2, 5000));
        home[0].onPageItemClick(null, 1); // the server's second banner: recharge (action 2, target 1)
        assertTrue(AppRun.next(main) instanceof LoginActivity);
        // No second activity may follow the login screen, so the recharge screen is not opened
        // behind it.
        assertNull(AppRun.next(main));
    }

    /**
     * Walks the child fragments of homeFragment and returns the first HomeLiveFragment whose
     * user-visible hint is set, or null when none is, which lets the caller's wait retry.
     */
    static HomeLiveFragment visibleHome(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("homeFragment").getChildFragmentManager().getFragments())
            if (f instanceof HomeLiveFragment && f.getUserVisibleHint()) return (HomeLiveFragment) f;
        return null;
    }
}
