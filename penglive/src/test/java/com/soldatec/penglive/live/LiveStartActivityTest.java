/*
 * Takes an anchor from the home screen through LiveStartActivity into LiveAnchorRoomIMActivity.
 * The result is checked in three places: the room's intent extras, the channel as the server
 * reports it, and the members of the RtcEngine channel. The start screen is set up in order: cover
 * upload, title, room type from a dialog, then the rule from a child activity whose result is
 * passed back by hand, then the camera direction. The first go-live press, made before the
 * agreement is ticked, must open nothing.
 */
package com.soldatec.penglive.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.live.im.LiveAnchorRoomIMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.agora.rtc.RtcEngine;

/** A certified anchor fills the start screen (cover, title, type, rules, camera) and goes live into the anchor room. */
@RunWith(RobolectricTestRunner.class)
public class LiveStartActivityTest {
    @Test
    public void anchorSetsUpTheRoomAndGoesLive() throws Exception {
        MainActivity main = LiveRun.home(LiveRun.user("13800000004", "主播4", 0));
        AppUser.click(main, "main_iv_live");
        Activity start = AppRun.waitForNext(main, 5000);
        assertTrue(start instanceof LiveStartActivity);
        // The anchor's channel id, 2004, is saved after the start screen loads, and the server
        // check further down uses that same id.
        assertTrue("the anchor's channel", AppRun.waitFor(() -> "2004".equals(SharedUtil.read("channel_id", "")), 3000));

        AppUser.click(start, "live_start_ry_cover");
        AppUser.pickImage(start);
        assertTrue("the cover is uploaded", AppRun.waitFor(() -> ((LiveStartActivity) start).liveCover != null, 5000));
        AppUser.type(start, "live_start_et_title", "今晚唱歌");
        // The type dialog may open only once the types have loaded, so the click is repeated
        // inside the wait until a dialog appears.
        assertTrue("the types have come", AppRun.waitFor(() -> {
            if (AppRun.dialog() == null) AppUser.click(start, "live_start_ry_room_type");
            return AppRun.dialog() != null;
        }, 3000));
        Dialog types = AppRun.dialog();
        RecyclerView list = (RecyclerView) AppRun.view(types.getWindow().getDecorView(), "live_dlg_rv");
        assertTrue(AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null, 3000));
        // Position 1 is expected to show "才艺" here and to set channel_group_id 2 on the server.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("才艺", LiveRun.text(start, "live_start_tv_room_type"));
        AppUser.click(start, "live_start_ly_room_rule");
        Activity rule = AppRun.next(start);
        AppUser.type(rule, "rule_et_content", "禁止刷屏");
        AppUser.click(rule, "rule_tv_keep");
        // Robolectric does not deliver activity results between screens by itself, so the rule
        // screen's result code and intent are handed to start with receiveResult.
        shadowOf(start).receiveResult(rule.getIntent(), shadowOf(rule).getResultCode(), shadowOf(rule).getResultIntent());
        // A single tap on direction switches to the back camera, which the room intent carries as
        // live_lens_facing 1.
        AppUser.click(start, "live_start_tv_direction");

        AppUser.click(start, "live_start_tv_get_code");
        assertNull("the agreement is not ticked yet", AppRun.next(start));
        AppUser.click(start, "live_start_ly_select_state");
        AppUser.click(start, "live_start_tv_get_code");
        Activity room = AppRun.waitForNext(start, 8000);
        assertTrue(room instanceof LiveAnchorRoomIMActivity);
        assertEquals("the back camera", 1, room.getIntent().getExtras().getInt("live_lens_facing"));
        assertEquals("禁止刷屏", room.getIntent().getExtras().getString("live_room_rule"));
        JsonObject c = AppUser.call("GET", "channels/2004", null, null).getAsJsonObject("data");
        assertEquals(1, c.get("is_active").getAsInt());
        assertEquals("今晚唱歌", c.get("title").getAsString());
        assertEquals(2, c.get("channel_group_id").getAsInt());
        assertTrue(c.get("image").getAsString().endsWith(".png"));
        int uid = SharedUtil.read("live_agora_uid", 0);
        // The RTC channel name is "ch" followed by the channel id, so channel 2004 is ch2004.
        assertTrue("the anchor broadcasts in its channel", AppRun.waitFor(() -> RtcEngine.usersIn("ch2004").contains(uid), 3000));
        assertEquals("主播4", LiveRun.text(room, "live_anchor_room_tv_name"));
    }
}
