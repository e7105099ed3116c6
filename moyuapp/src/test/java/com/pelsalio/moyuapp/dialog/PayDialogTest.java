package com.pelsalio.moyuapp.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import local.stubs.moyu.WalletArea;
import local.stubs.pay.PayStandIn;

/** The pay dialog from its caller: a man short of coins for a video call gets it (JsonCallback, code 100009), pays in it, then calls. */
@RunWith(RobolectricTestRunner.class)
public class PayDialogTest {
    /**
     * Hangs up any call CallManager holds, since the test ends by starting one.
     */
    @After
    public void tearDown() {
        CallManager.getInstance().handUpAllCall(null);
    }

    @Test
    public void aCallShortOfCoinsOffersThePayDialogWhosePaidPackageLetsTheCallGoOn() throws Exception {
        AppRun.grantCallPermissions();
        WalletArea.user(AppRun.server(), "13917000061", "缺币君", 1, 0);
        Activity main = AppRun.signIn("13917000061");
        View home = main.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(home).contains("晴天"), 15000));
        while (AppRun.startedIntent(0) != null) ;
        RecyclerView feed = (RecyclerView) AppRun.view(home, "rvcommunitymhp");
        // Taps the profile area of every visible card that shows 晴天, which must lead to the host's
        // UserDetailNewActivity.
        for (int k = 0; k < feed.getChildCount(); k++)
            if (AppRun.texts(feed.getChildAt(k)).contains("晴天")) AppRun.tap(AppRun.view(feed.getChildAt(k), "llhtsrview"));
        Activity profile = AppRun.waitForNext(main, 15000);
        assertTrue(String.valueOf(profile), profile instanceof UserDetailNewActivity);
        View root = profile.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).contains("晴天"), 15000));

        AppRun.tap(AppRun.view(root, "fl_video"));
        Dialog pay = AppRun.dialogWhere(PayDialog.class::isInstance);
        assertNotNull("no coins for the call's first minute: the pay dialog", pay);
        View sheet = pay.getWindow().getDecorView();
        RecyclerView packages = (RecyclerView) AppRun.view(sheet, "rv_list");
        // Waits for at least two package rows and the 300-coin text; the row at index 1 is the one
        // chosen, and 300 is the balance asserted after paying.
        assertTrue(AppRun.waitFor(() -> packages.getChildCount() > 1 && AppRun.texts(sheet).contains("300金币"), 15000));
        AppRun.tap(AppRun.view(packages.getChildAt(1), "ll_money"));

        AppRun.tap(AppRun.view(sheet, "stv_pay"));
        assertTrue(AppRun.waitFor(() -> "您已取消支付".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals(0, WalletArea.stored(AppRun.server(), "13917000061").get("_coins").getAsInt());

        PayStandIn.paid = true;
        try {
            AppRun.tap(AppRun.view(sheet, "stv_pay"));
            assertTrue(AppRun.waitFor(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()), 15000));
        } finally {
            PayStandIn.paid = false;
        }
        assertTrue(AppRun.waitFor(() -> !pay.isShowing(), 15000));
        assertEquals(300, WalletArea.stored(AppRun.server(), "13917000061").get("_coins").getAsInt());

        while (AppRun.startedIntent(0) != null) ;
        AppRun.tap(AppRun.view(root, "fl_video"));
        // Waits up to 15000 ms for the next started activity, which must be the video call screen.
        Intent call = AppRun.startedIntent(15000);
        assertNotNull(call);
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
    }
}
