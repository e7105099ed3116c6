/*
 * Tests fast match from the home tab. matchFromHome grants coins, signs in, and taps the video
 * match button; the flow passes one intermediate activity before the match screen. As in the
 * daily-call test, hosts holds scripted peers, and invited finds the one ringing so the test can
 * refuse or accept. The timeout test moves the main looper's clock forward instead of waiting in
 * real time. tearDown ends any call, logs the peers out, and resets the FastMatchManager
 * singleton.
 */
package com.pelsalio.moyuapp.ui.fastMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import local.stubs.moyu.CallArea;

/** Fast match from the home tab rings a host, shows who is matching, dials the next host on a refusal, and gives up after 180 s. */
@RunWith(RobolectricTestRunner.class)
public class FastMatchActivityTest {
    final List<AppRun.Peer> hosts = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        VideoCallActivityTest.endCall(null);
        for (AppRun.Peer p : hosts) p.logout();
        // The match manager is a singleton, so it is torn down here as well as the peers.
        FastMatchManager.getInstance().destory();
    }

    /** The man of phone taps the home tab's video match; returns the match screen. */
    static Activity matchFromHome(String phone) throws Exception {
        CallArea.grant(AppRun.server(), phone, 500, 0);
        Activity main = AppRun.signIn(phone);
        AppRun.grantCallPermissions();
        assertTrue(AppRun.waitFor(() -> AppRun.view(main.getWindow().getDecorView(), "flvideo") != null, 8000));
        AppRun.tap(main.getWindow().getDecorView(), "flvideo");
        Activity heart = AppRun.waitForNext(main, 5000);
        // Two hops are made: the first activity after main is an intermediate screen, and the
        // match screen follows it.
        Activity match = AppRun.waitForNext(heart, 5000);
        assertTrue(String.valueOf(match), match instanceof FastMatchActivity);
        return match;
    }

    AppRun.Peer invited() {
        for (AppRun.Peer p : hosts) if ("invited".equals(p.state)) return p;
        return null;
    }

    @Test
    public void aRefusingHostIsFollowedByTheNextAndAnAnswerOpensTheCall() throws Exception {
        // Ids 10001 to 10003 get numbers 701 to 703 through id % 10.
        for (int id = 10001; id <= 10003; id++) hosts.add(new AppRun.Peer("moyu_" + id, 700 + id % 10));
        Activity match = matchFromHome("13800000005");
        View root = match.getWindow().getDecorView();
        assertTrue("a host rings", AppRun.waitFor(() -> invited() != null, 5000));
        RecyclerView poll = (RecyclerView) AppRun.view(root, "rv_poll");
        // The list of users now matching must be visible and hold at least one item.
        assertTrue("who is matching now", AppRun.waitFor(() -> poll.isShown() && poll.getAdapter().getItemCount() > 0, 5000));
        assertTrue(AppRun.texts(root).containsAll(List.of("视频速配", "阿杰", "结束速配")));

        AppRun.Peer first = invited();
        first.refuse();
        assertTrue("the next host rings", AppRun.waitFor(() -> invited() != null, 5000));
        AppRun.Peer second = invited();
        assertNotSame(first, second);
        second.accept();
        Activity call = AppRun.waitForNext(match, 5000);
        assertTrue(String.valueOf(call), call instanceof VideoCallActivity);
        // Once the call screen opens, the match screen is finishing.
        assertTrue(match.isFinishing());
        assertTrue(AppRun.waitFor(() -> CallManager.getInstance().getCallState() == 1, 5000));
    }

    @Test
    public void nobodyAnsweringForThreeMinutesEndsTheMatch() throws Exception {
        Activity match = matchFromHome("13800000005");
        // After 179 seconds of looper time the match is still open; two more seconds bring the
        // total to 181, past the 180-second limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(179));
        assertTrue(!match.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("given up", match.isFinishing());
        // Giving up leaves the call state at -1.
        assertEquals(-1, CallManager.getInstance().getCallState());
    }
}
