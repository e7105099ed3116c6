/*
 * Puts the app's anchor live with LiveRun.goLive, and the test plays a second anchor through
 * otherAnchorLive, a Peer on the main socket and direct server calls. In the PK test the app
 * invites, the other side accepts through the API, and RtcEngine.remoteJoin adds the other stream
 * to the app's channel. The test then checks the split view, the countdown, the MQTT
 * subscriptions, the score from a fan's gift and the result dialog. In the refusal test the other
 * anchor invites, the app declines, and the other socket receives reply "reject". Each test closes
 * its Peer at the end.
 */
package com.soldatec.penglive.live.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kd.current.bean.UserBean;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.dlg.LivePkDlg;
import com.soldatec.penglive.dlg.LiveUpPkDlg;
import com.soldatec.penglive.dlg.PkStateDlg;
import com.soldatec.penglive.live.LiveRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.agora.rtc.RtcEngine;

/** Co-host and PK between the app's anchor (主播4, channel 2004) and another anchor played by the test (主播5, channel 2005). */
@RunWith(RobolectricTestRunner.class)
public class LiveAnchorRoomActivityTest {
    @Test
    public void anchorInvitesToAPkThatIsScoredAndEnds() throws Exception {
        Activity room = LiveRun.goLive("13800000004", "主播4");
        UserBean other = otherAnchorLive("13800000005", "主播5");
        LiveRun.Peer otherSocket = new LiveRun.Peer(other, null);

        AppUser.click(room, "live_anchor_room_iv_join");
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof LivePkDlg, 3000));
        RecyclerView anchors = (RecyclerView) AppRun.view(AppRun.dialog().getWindow().getDecorView(), "live_pk_dlg_rv");
        assertTrue(AppRun.waitFor(() -> row(anchors, "主播5") != null, 3000));
        AppRun.view(row(anchors, "主播5"), "live_pk_tv_pk").performClick();

        // first waits up to 5000 ms, so the invitation must reach the other anchor's socket within
        // that time.
        JsonObject invite = otherSocket.first("user_connect").getAsJsonObject("data");
        assertEquals("主播4", invite.getAsJsonObject("user").get("nickname").getAsString());
        AppUser.call("POST", "user-connect/setReply", "user_connect_id=" + invite.get("user_connect_id").getAsString()
                + "&reply=accept&friend_channel_id=2005", other.api_token);
        // Exactly one member in ch2005 means only the app's relay joined, since the test's anchor
        // never joins through RtcEngine.
        assertTrue("the app relays its stream into the other channel", AppRun.waitFor(() -> RtcEngine.usersIn("ch2005").size() == 1, 5000));

        RtcEngine.remoteJoin("ch2004", 5005); // the other anchor's stream arrives
        assertTrue("split view", AppRun.waitFor(() -> AppUser.view(room, "live_video_anchor").getVisibility() == View.GONE, 3000));
        assertEquals(1, ((ViewGroup) AppUser.view(room, "live_join_ry_left")).getChildCount());
        assertEquals(1, ((ViewGroup) AppUser.view(room, "live_join_ry_right")).getChildCount());
        assertEquals(View.VISIBLE, AppUser.view(room, "live_anchor_ly_pk").getVisibility());
        // The pattern accepts a time just under five minutes with or without a leading zero, such
        // as 4:58 or 04:58.
        assertTrue("the PK countdown runs", AppRun.waitFor(() -> LiveRun.text(room, "live_join_tv_time").matches("0?4:5\\d|04:\\d\\d"), 3000));

        // The PK score reaches the app through these two channel-2004 topics, so the gift is sent
        // only after both subscriptions exist.
        assertTrue(AppRun.waitFor(() -> AppRun.subscribed.contains("/pclive/pk/join/2004") && AppRun.subscribed.contains("/pclive/pk/result/2004"), 5000));
        UserBean fan = LiveRun.user("13900001601", "粉丝十六", 60);
        // The fan first deposits 60 coins. One of gift 2, sent to user 1005 in channel 2005,
        // scores for the other side only, so the friend score shows "10 对方" while the app's side
        // stays at "我方 0" and the seek bar at 0.
        AppUser.call("POST", "gives", "friend_id=1005&gift_id=2&quantity=1&channel_id=2005", fan.api_token);
        assertTrue(AppRun.waitFor(() -> LiveRun.text(room, "live_anchor_tv_pk_friend").equals("10 对方"), 5000));
        assertEquals("我方 0", LiveRun.text(room, "live_anchor_tv_pk_me"));
        assertEquals(0, ((SeekBar) AppUser.view(room, "live_anchor_seek_pk")).getProgress());

        AppUser.call("POST", "user-connect/setEnd", "user_connect_id=" + invite.get("user_connect_id").getAsString(), other.api_token);
        assertTrue("the result", AppRun.waitFor(() -> AppRun.dialog() instanceof PkStateDlg, 5000));
        otherSocket.close();
    }

    @Test
    public void anchorRefusesAnInvitation() throws Exception {
        Activity room = LiveRun.goLive("13800000004", "主播4");
        UserBean other = otherAnchorLive("13800000006", "主播6");
        LiveRun.Peer otherSocket = new LiveRun.Peer(other, null);
        // The invitation is posted straight to the server as the other anchor, naming the app's
        // anchor 1004, so the app receives it and shows LiveUpPkDlg.
        AppUser.call("POST", "user-connects", "friend_id=1004&user_channel_id=2006&is_pk=0", other.api_token);
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof LiveUpPkDlg, 5000));
        Dialog up = AppRun.dialog();
        assertEquals("主播6", ((android.widget.TextView) AppRun.view(up.getWindow().getDecorView(), "pk_tv_dlg_name")).getText().toString());
        AppRun.view(up.getWindow().getDecorView(), "pk_tv_dlg_cancel").performClick();
        assertEquals("reject", otherSocket.first("user_connect").getAsJsonObject("data").get("reply").getAsString());
        assertEquals("no split view", View.VISIBLE, AppUser.view(room, "live_video_anchor").getVisibility());
        otherSocket.close();
    }

    /** Another anchor live too (the test plays that anchor; seeded anchor N has channel 200N). */
    private static UserBean otherAnchorLive(String mobile, String nickname) throws Exception {
        UserBean other = AppUser.login(mobile, nickname);
        // The channel id is "200" plus the mobile number's last digit, so "13800000005" gives
        // 2005; this works only for anchors 0 to 9.
        AppUser.call("POST", "channel/setActive", "channel_id=200" + mobile.charAt(10) + "&is_active=1", other.api_token);
        return other;
    }

    /**
     * Searches only the list's attached children, so a row scrolled out of view is not found;
     * returns null when no child's texts contain name.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppRun.texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        return null;
    }
}
