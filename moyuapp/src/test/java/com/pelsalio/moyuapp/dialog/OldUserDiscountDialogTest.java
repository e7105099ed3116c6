package com.pelsalio.moyuapp.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelsalio.moyuapp.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import local.stubs.moyu.MoyuServer;
import local.stubs.moyu.WalletArea;
import local.stubs.pay.PayStandIn;

/** The home queue's returning-user discount (card flip), the first-pay offer with its countdown, and the discount pay dialog. */
@RunWith(RobolectricTestRunner.class)
public class OldUserDiscountDialogTest {
    /**
     * Returns the decor view of a showing dialog of the given class, and fails the test with the
     * class's simple name when AppRun.dialogWhere finds none.
     */
    static View shown(Class<? extends Dialog> type) {
        Dialog d = AppRun.dialogWhere(type::isInstance);
        if (d == null) throw new AssertionError("no " + type.getSimpleName());
        return d.getWindow().getDecorView();
    }

    /**
     * Clicks the view with the given id name inside root, after an AppRun.pause.
     */
    static void tap(View root, String id) {
        AppRun.pause();
        AppRun.view(root, id).performClick();
    }

    @Test
    public void theFlippedDiscountLeadsToTheOfferAndItsPaymentWhichCountsOnlyWhenPaid() throws Exception {
        MoyuServer server = AppRun.server();
        WalletArea.user(server, "13917000011", "老用户", 1, 0);
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "old_recharge");
        entry.addProperty("show", 1);
        entry.addProperty("trigger_num", 0);
        // The entry asks the server to queue this dialog type with show 1 and trigger_num 0; the
        // finally block removes it once the dialog has been found, so the entry does not outlive
        // this sign-in.
        server.dialogs.add(entry);
        View cards;
        try {
            AppRun.signIn("13917000011");
            cards = shown(OldUserDiscountDialog.class);
        } finally {
            server.dialogs.remove(entry);
        }
        // Before the flip, the cards show a question mark.
        assertTrue(AppRun.texts(cards).contains("?"));
        tap(cards, "tv_get");
        View offer = shown(NewUserPayFirstDialog.class);
        assertTrue(AppRun.texts(offer).contains("48"));
        assertTrue(AppRun.texts(offer).contains("680金币"));
        TextView countdown = (TextView) AppRun.view(offer, "tv_down_time");
        String first = countdown.getText().toString();
        assertTrue(first, first.startsWith("优惠将在"));
        // Two pauses must let the countdown tick at least once, so its text differs from the first
        // reading.
        AppRun.pause();
        AppRun.pause();
        assertNotEquals(first, countdown.getText().toString());

        tap(offer, "tv_get");
        View pay = shown(DiscountPayDialog.class);
        assertTrue(AppRun.texts(pay).toString(), AppRun.texts(pay).contains("应付48元充值到账680金币"));
        tap(pay, "fl_alipay");
        // With PayStandIn.paid false the payment ends in the cancel toast, polled for up to 15000
        // ms, and the stored _coins stays 0.
        assertTrue(AppRun.waitFor(() -> "您已取消支付".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals(0, WalletArea.stored(server, "13917000011").get("_coins").getAsInt());

        // The flag is static, so it is reset in finally; left true, it would make later payments
        // in the same run succeed.
        PayStandIn.paid = true;
        try {
            tap(pay, "fl_alipay");
            assertTrue(AppRun.waitFor(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()), 15000));
        } finally {
            PayStandIn.paid = false;
        }
        assertEquals(680, WalletArea.stored(server, "13917000011").get("_coins").getAsInt());
        // After a successful payment, the pay dialog's view must stop being shown.
        assertTrue(AppRun.waitFor(() -> !pay.isShown(), 15000));
    }
}
