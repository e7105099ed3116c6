/*
 * Runs an anchor's live room under Robolectric from going live to closing it. The test goes live
 * as 主播5 on channel 2005 and reads that channel's coin sum and current audience from the server as
 * a baseline. A peer fan then joins and gives a gift through the API. The room must show the join
 * banner, the raised hot number, one more viewer and a rank. Muting shows the mute icon, and
 * closing through the confirm dialog leads to the summary screen, with the server marking the
 * channel inactive.
 */
package com.soldatec.penglive.live.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.live.LiveRun;
import com.soldatec.penglive.live.anchor.AnchorCloseLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In the anchor room a fan comes in and sends a gift, the anchor mutes the mic, then closes the live and sees the summary. */
@RunWith(RobolectricTestRunner.class)
public class LiveAnchorRoomIMActivityTest {
    @Test
    public void anchorRoomCountsTheFanAndTheGiftAndClosesToTheSummary() throws Exception {
        Activity room = LiveRun.goLive("13800000005", "主播5");
        assertTrue(room instanceof LiveAnchorRoomIMActivity);
        // The server's counts carry over from other tests, so the expected numbers below are built
        // on this baseline.
        com.google.gson.JsonObject channel = AppUser.call("GET", "channels/2005", null, null).getAsJsonObject("data"); // earlier tests count too
        int hot = channel.get("profit_coin_sum").getAsInt(), people = channel.get("user_count_now").getAsInt();

        LiveRun.Peer fan = new LiveRun.Peer(LiveRun.user("13900001501", "粉丝十五", 60), "2005");
        assertTrue(AppRun.waitFor(() -> LiveRun.text(room, "live_tv_room_join_name").equals("粉丝十五"), 5000));
        // The gift is sent only once the room has subscribed to this channel's rank topic, so the
        // rank text checked below can arrive.
        assertTrue(AppRun.waitFor(() -> AppRun.subscribed.contains("/pclive/rank/2005"), 5000));
        AppUser.call("POST", "gives", "friend_id=1005&gift_id=2&quantity=1&channel_id=2005", fan.user.api_token);
        // Gift 2 counts as 10 in the hot number, so a baseline of 90 should read 100.
        assertTrue(AppRun.waitFor(() -> LiveRun.text(room, "live_anchor_room_tv_hot_number").equals(String.valueOf(hot + 10)), 5000));
        // Read without waiting, because the hot-number wait above has already passed after the fan
        // joined.
        assertEquals(String.valueOf(people + 1), LiveRun.text(room, "live_spe_tv_people_sum"));
        assertTrue(AppRun.waitFor(() -> LiveRun.text(room, "live_anchor_room_tv_rank_number").startsWith("排行第"), 5000));

        AppUser.click(room, "live_anchor_room_iv_mic");
        assertEquals("muted", View.VISIBLE, AppUser.view(room, "live_anchor_room_iv_mike").getVisibility());

        AppUser.click(room, "live_anchor_room_iv_close");
        // The close button opens a confirm dialog, and only its submit button ends the live.
        AppRun.view(AppRun.dialog().getWindow().getDecorView(), "app_tv_dlg_submit").performClick();
        Activity summary = AppRun.waitForNext(room, 5000);
        assertTrue(summary instanceof AnchorCloseLiveActivity);
        assertTrue(AppRun.waitFor(() -> LiveRun.text(summary, "live_close_tv_room").equals("2005"), 3000));
        // The summary's gold is the same total as the room's hot number.
        assertEquals(String.valueOf(hot + 10), LiveRun.text(summary, "live_close_tv_gold"));
        assertEquals(0, AppUser.call("GET", "channels/2005", null, null).getAsJsonObject("data").get("is_active").getAsInt());
        fan.close();
    }
}
