/*
 * Drives the voice call screen through the shared helpers of VideoCallActivityTest: rung delivers
 * an incoming call of type 0 from a peer, callFromProfile places one with the profile's tv_phone
 * button, and endCall in tearDown hangs up, logs the peer out and reseeds the men's coins. The
 * first test answers, checks the coins and the channel's two members, mutes, shrinks the call into
 * the float box and closes it there. The second checks the invitation the host receives and the
 * connected layout once she accepts.
 */
package com.pelsalio.moyuapp.ui.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.ui.video.VideoCallActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import io.agora.rtc.RtcEngine;
import local.stubs.moyu.CallArea;

/** Voice calls, answered (at the voice price) and placed from a profile; mute; the float box's close hangs up. */
@RunWith(RobolectricTestRunner.class)
public class SoundCallActivityTest {
    /**
     * The other party of the current test, kept in a field so tearDown can log it out even when an
     * assertion fails midway.
     */
    AppRun.Peer peer;

    @After
    public void tearDown() throws Exception {
        VideoCallActivityTest.endCall(peer);
    }

    @Test
    public void aManAnswersAHostsVoiceCallAtTheVoicePriceMutesAndHangsUpFromTheFloatBox() throws Exception {
        peer = new AppRun.Peer("moyu_10002", 602);
        Activity call = VideoCallActivityTest.rung(peer, "13800000005", 100, "moyu_10005", 0, 10002, "晴天");
        assertTrue(String.valueOf(call), call instanceof SoundCallActivity);
        View root = call.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).containsAll(List.of("晴天", "邀请你语音通话", "接听")), 5000));

        AppRun.tap(root, "tv_accept");
        assertTrue("answered and joined", AppRun.waitFor(() -> "accepted".equals(peer.state) && AppRun.view(root, "layout_calling").isShown(), 5000));
        // The charge must equal CallArea.price for 13800000002 with type 0, the voice type; for
        // example, a price of 20 leaves the man 100 - 20 = 80 held coins.
        assertEquals("the voice price is paid", 100 - CallArea.price(AppRun.server(), "13800000002", 0),
                CallArea.held(AppRun.server(), "13800000005", "coins"));
        String channel = CallManager.getInstance().getRemoteInvitation().getChannelId();
        assertEquals(2, RtcEngine.usersIn(channel).size());

        AppRun.tap(root, "iv_speaker");
        assertFalse("muted", CallManager.getInstance().isOpenLocalAudio());
        // Overlay permission is granted first so that iv_small can show the float box.
        ShadowSettings.setCanDrawOverlays(true);
        AppRun.tap(root, "iv_small");
        assertTrue(call.isFinishing());
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The float box is the last view in the window manager's list, the most recently added
        // window.
        View box = windows.get(windows.size() - 1);
        // 00:03 shows the call timer kept counting in the float after the activity finished.
        assertTrue("the float box shows the call's time", AppRun.waitFor(() -> AppRun.texts(box).contains("00:03"), 6000));
        AppRun.tap(box, "iv_voice_close");
        assertEquals("the float's close hangs up", -1, CallManager.getInstance().getCallState());
        // One member left in the channel shows the man's side left it when he hung up.
        assertEquals("only the host is left in the channel", 1, RtcEngine.usersIn(channel).size());
    }

    @Test
    public void aManVoiceCallsAHostFromHerProfile() throws Exception {
        peer = new AppRun.Peer("moyu_10001", 601);
        Activity call = VideoCallActivityTest.callFromProfile("13800000005", "小雨", "tv_phone");
        assertTrue(String.valueOf(call), call instanceof SoundCallActivity);
        assertTrue("the host's phone rings, as a voice call", AppRun.waitFor(() -> peer.invited != null
                && peer.invited.getContent().contains("\"call_type\":0"), 5000));
        assertTrue(AppRun.waitFor(() -> AppRun.texts(call.getWindow().getDecorView()).containsAll(List.of("小雨", "语音邀请中")), 5000));
        peer.accept();
        assertTrue(AppRun.waitFor(() -> AppRun.view(call.getWindow().getDecorView(), "layout_calling").isShown(), 5000));
    }
}
