/*
 * Tests two call prompts against the local server and the IM. A missed call recorded before
 * sign-in is shown as a `MissCallDialog` on start. Its call-back is refused for a user short of
 * coins and leads, through a `ConfirmDialog`, to `TopUpMoneyActivity`. A host's invite tip pushed
 * as a system command in an open chat shows an `AuchorInviteCallDialog` whose button starts a
 * video call that reaches `peer`. `tearDown` ends that call and restores the user's grant so the
 * shared server looks the same to later tests.
 */
package com.pelsalio.moyuapp.ui.message;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.dialog.AuchorInviteCallDialog;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.MissCallDialog;
import com.pelsalio.moyuapp.ui.me.activity.TopUpMoneyActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.rong.message.CommandMessage;
import local.stubs.moyu.ChatArea;
import local.stubs.moyu.CallArea;
import local.stubs.rong.RongStandIn;

/** The missed-call prompt calls back (and sends a man short of coins to top up); a host's invite prompt in the chat calls him. */
@RunWith(RobolectricTestRunner.class)
public class CallPromptDialogsTest {
    /**
     * Set only by the invite test; the missed-call test leaves it null, and `tearDown` passes it
     * to `endCall` either way.
     */
    AppRun.Peer peer;

    /**
     * Runs after each test: ends any call with `peer` and sets the grant for the signed-in user
     * back to 20, 0.
     */
    @After
    public void tearDown() throws Exception {
        VideoCallActivityTest.endCall(peer);
        CallArea.grant(AppRun.server(), "13800000006", 20, 0);
    }

    @Test
    public void aMissedCallIsShownOnStartAndItsCallBackSendsAManShortOfCoinsToTopUp() throws Exception {
        // The call record is written before sign-in, so the missed-call dialog has something to
        // show on start.
        ChatArea.call(AppRun.server(), 10003, 10006, 1, 0);
        CallArea.grant(AppRun.server(), "13800000006", 20, 0);
        Activity main = AppRun.signIn("13800000006");
        // Permissions are granted up front so that placing a call is not held up by a permission
        // request.
        AppRun.grantCallPermissions();
        assertTrue("the missed call", AppRun.waitFor(() -> AppRun.dialog() instanceof MissCallDialog, 8000));
        View missed = AppRun.dialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(missed).toString(), AppRun.texts(missed).containsAll(List.of("未接来电", "糖糖", "聊一聊", "回拨")));
        // The time in the prompt varies, so only its start and end words are matched.
        assertTrue(AppRun.texts(missed).stream().anyMatch(t -> t.startsWith("最近") && t.endsWith("来电")));

        AppRun.tap(missed, "fl_call");
        // The call-back is refused (the message names code 100007), which shows up as a
        // `ConfirmDialog` offering to top up. Its OK button leads to `TopUpMoneyActivity`.
        assertTrue("100007: top up first", AppRun.waitFor(() -> AppRun.dialog() instanceof ConfirmDialog
                && AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("去充值"), 5000));
        AppRun.tap(AppRun.dialog().getWindow().getDecorView(), "tv_moy_dialog_ok");
        Activity topUp = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(topUp), topUp instanceof TopUpMoneyActivity);
    }

    @Test
    public void aHostsInvitePromptInTheChatCallsTheMan() throws Exception {
        // Registers the man as an IM peer. Its `invited` field is set once a call reaches him.
        peer = new AppRun.Peer("moyu_10006", 996);
        Activity chat = ChatActivityTest.openChat("13800000002", "moyu_10002", "moyu_10006", "大伟", "你好呀");
        AppRun.grantCallPermissions();
        // The tip arrives as a system command with `msg_type` `msg_host_call_video_tip`. Its
        // `user_id` 10006 names the man to call, whose account is `moyu_10006`.
        RongStandIn.receive("system", CommandMessage.obtain("cmd", "{\"msg_type\":\"msg_host_call_video_tip\",\"msg_obj\":"
                + "{\"text\":\"他刚刚看过你，邀请他视频聊聊吧\",\"button_text\":\"邀请视频\",\"user_id\":\"10006\"}}"));
        assertTrue("the invite prompt", AppRun.waitFor(() -> AppRun.dialog() instanceof AuchorInviteCallDialog, 5000));
        View invite = AppRun.dialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(invite).containsAll(List.of("他刚刚看过你，邀请他视频聊聊吧", "邀请视频")));
        AppRun.tap(invite, "tv_to_call");
        Activity call = AppRun.waitForNext(chat, 5000);
        assertTrue(String.valueOf(call), call instanceof VideoCallActivity);
        // `invited` becoming non-null proves the invite reached him, not just that the call screen
        // opened.
        assertTrue("his phone rings", AppRun.waitFor(() -> peer.invited != null, 5000));
    }
}
