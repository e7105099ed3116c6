/*
 * Tests the daily welfare call reached from the home tab. welfare grants coins on the server,
 * signs in, waits for the home feed, and posts a banner action on EventBus to open the offer
 * dialog. The tests then tap a call button in that dialog. The hosts list holds scripted peers,
 * and invited scans it for the one now ringing, so a refusal and the next ring can be followed.
 * tearDown ends the call and logs each peer out.
 */
package com.pelsalio.moyuapp.ui.everyday;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.WelfareDialog;
import com.pelsalio.moyuapp.event.BannerActionEvent;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivityTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import local.stubs.moyu.CallArea;

/** The daily call from the home tab's welfare dialog connects to a random host, the next one after a refusal. */
@RunWith(RobolectricTestRunner.class)
public class EveryDayCallActivityTest {
    /**
     * Filled only by the first test, so in the second test tearDown's logout loop runs over an
     * empty list.
     */
    final List<AppRun.Peer> hosts = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        VideoCallActivityTest.endCall(null);
        for (AppRun.Peer p : hosts) p.logout();
    }

    /** The man of phone (holding coins) opens the home tab's daily welfare offer (the "daily_gift" action of its banner). */
    static Dialog welfare(String phone, int coins) throws Exception {
        // Coins are granted before sign-in; a grant of 0 sends the offer down the
        // insufficient-balance path.
        CallArea.grant(AppRun.server(), phone, coins, 0);
        Activity main = AppRun.signIn(phone);
        AppRun.grantCallPermissions();
        assertTrue("the home tab is up", AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("小雨"), 8000));
        // The offer is opened by posting the banner's action event directly, not by tapping the
        // banner.
        EventBus.getDefault().post(new BannerActionEvent("daily_gift"));
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof WelfareDialog, 5000));
        return AppRun.dialog();
    }

    AppRun.Peer invited() {
        // Returns the first listed peer whose state is "invited", or null when none is ringing.
        for (AppRun.Peer p : hosts) if ("invited".equals(p.state)) return p;
        return null;
    }

    @Test
    public void aDailyVideoCallRingsAHostThenTheNextAfterARefusalAndOpensTheCallOnAnswer() throws Exception {
        // Ids 10001 to 10003 get numbers 801 to 803, because id % 10 leaves 1, 2 and 3.
        for (int id = 10001; id <= 10003; id++) hosts.add(new AppRun.Peer("moyu_" + id, 800 + id % 10));
        Dialog offer = welfare("13800000005", 500);
        assertTrue(AppRun.texts(offer.getWindow().getDecorView()).toString(),
                AppRun.waitFor(() -> AppRun.texts(offer.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("每日福利") && t.contains("有效期")), 3000));
        AppRun.tap(offer.getWindow().getDecorView(), "fl_call_video");
        // The daily call screen is started from the dialog's owner activity, so the next activity
        // is looked up from there.
        Activity daily = AppRun.waitForNext(offer.getOwnerActivity(), 5000);
        assertTrue(String.valueOf(daily), daily instanceof EveryDayCallActivity);
        assertTrue("a host rings", AppRun.waitFor(() -> invited() != null, 5000));

        AppRun.Peer first = invited();
        first.refuse();
        assertTrue("the next host rings", AppRun.waitFor(() -> invited() != null, 5000));
        // After the refusal, a different peer must be the one ringing.
        assertNotSame(first, invited());
        invited().accept();
        Activity call = AppRun.waitForNext(daily, 5000);
        assertTrue(String.valueOf(call), call instanceof VideoCallActivity);
        // Answering replaces the daily screen, which is finishing once the call screen opens.
        assertTrue(daily.isFinishing());
        assertTrue(AppRun.waitFor(() -> CallManager.getInstance().getCallState() == 1, 5000));
    }

    @Test
    public void withoutCoinsTheOfferSendsToTopUp() throws Exception {
        Dialog offer = welfare("13800000005", 0);
        // With no coins, the voice button asks for a top-up, and the dialog's OK button opens the
        // top-up screen.
        AppRun.tap(offer.getWindow().getDecorView(), "fl_call_voice");
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof ConfirmDialog, 5000));
        assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("余额不足，请先充值"));
        AppRun.tap(AppRun.dialog().getWindow().getDecorView(), "tv_moy_dialog_ok");
        Activity topUp = AppRun.waitForNext(offer.getOwnerActivity(), 5000);
        assertTrue(String.valueOf(topUp), topUp instanceof TopUpMoneyActivity);
    }
}
