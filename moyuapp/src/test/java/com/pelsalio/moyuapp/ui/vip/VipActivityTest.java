/*
 * Signs in a seeded user, starts the VIP screen directly by Intent and checks that the plan list
 * (rvup) fills to three items and the rights list (rvdown) to four, with a known price and right
 * on screen. A tapped right opens a popup that is closed by its icon. A plan is then chosen and
 * the buy button tapped, after which no further screen opens and the stored _coins stay 0.
 */
package com.pelsalio.moyuapp.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.ui.vip.activity.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import local.stubs.moyu.WalletArea;

/** The VIP page (nothing in the app opens it yet) shows VIP_BUY_CONFIG; its buttons order nothing. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    @Test
    public void theVipPageShowsThePlansAndRightsAndItsBuyButtonOrdersNothing() throws Exception {
        WalletArea.user(AppRun.server(), "13917000021", "会员君", 1, 0);
        Activity main = AppRun.signIn("13917000021");
        main.startActivity(new Intent(main, VipActivity.class));
        Activity vip = AppRun.waitForNext(main, 15000);
        View root = vip.getWindow().getDecorView();
        RecyclerView plans = (RecyclerView) AppRun.view(root, "rvup"), rights = (RecyclerView) AppRun.view(root, "rvdown");
        // The failure message carries the current child counts and visible texts, so a timed-out
        // wait shows what was on screen.
        assertTrue(plans.getChildCount() + " " + rights.getChildCount() + AppRun.texts(root), AppRun.waitFor(() -> plans.getAdapter().getItemCount() == 3 && rights.getAdapter().getItemCount() == 4
                && AppRun.texts(root).contains("¥7878") && AppRun.texts(root).contains("免费通话"), 15000));

        AppRun.view(rights.getChildAt(1), "lldrview").performClick();
        View rightsPop = AppRun.dialogShowing("开通会员即可享受全部会员特权");
        assertTrue(rightsPop != null);
        AppRun.view(rightsPop, "ivclosepop").performClick();

        AppRun.view(plans.getChildAt(1), "rltype").performClick();
        AppRun.view(root, "stvbuyvip").performClick();
        // The pause gives the buy button time to start something before next(vip) is checked to be
        // null.
        AppRun.pause();
        assertNull(AppRun.next(vip));
        assertEquals(0, WalletArea.stored(AppRun.server(), "13917000021").get("_coins").getAsInt());
    }
}
