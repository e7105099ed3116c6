/*
 * Tests coin rewards reached from the main screen, each with a new user made on the server. A
 * sign-in dialog queued by the server pays 10. A daily task completed by a moment published on the
 * server is then claimed on the task screen. A newcomer task arrives as a CommandMessage push and
 * is claimed from its dialog. A new host claims a guide task on the Me tab. Each test ends by
 * reading the user's _coins field on the server.
 */
package com.pelsalio.moyuapp.ui.redPack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.dialog.redPack.DaySignDialog;
import com.pelsalio.moyuapp.dialog.redPack.DaySignSuccessDialog;
import com.pelsalio.moyuapp.dialog.userGuide.GuideWomanUserDialog;
import com.pelsalio.moyuapp.dialog.userGuide.GuideWomanUserItemDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import io.rong.message.CommandMessage;
import local.stubs.moyu.MoyuServer;
import local.stubs.moyu.SocialArea;

/** Sign-in and daily tasks, newcomer rewards: from the main screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RedPackTest {
    static View root(Activity a) { return a.getWindow().getDecorView(); }

    @Test
    public void signInFromTheHomeQueueThenClaimADailyTask() throws Exception {
        MoyuServer server = AppRun.server();
        int me = SocialArea.person(server, "13900001801", "签到君", 1);
        // A sign_in entry in the server's dialog queue makes the sign dialog pop after login;
        // finally removes it so later tests do not get it.
        JsonObject signIn = JsonParser.parseString("{\"type\":\"sign_in\",\"show\":1,\"trigger_num\":0}").getAsJsonObject();
        server.dialogs.add(signIn);
        try {
            Activity main = AppRun.signIn("13900001801");
            // Waits until the sign button is enabled, as well as for the dialog to be shown,
            // before tapping it.
            assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof DaySignDialog && ((TextView) AppRun.dialogView("tv_sign")).isEnabled(), 8000));
            AppRun.tap(AppRun.dialogView("tv_sign"));
            assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof DaySignSuccessDialog, 5000));
            assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("签到成功，获得10金币"));
            // Signing pays 10, which the server's _coins field must show.
            assertEquals("10", SocialArea.field(server, me, "_coins"));
            AppRun.tap(AppRun.dialogView("iv_del"));

            // a moment published today finishes the daily task "发布一条动态", whose reward the task screen then hands out
            SocialArea.act(server, "13900001801", "moment/publish", "content", "今天签到了");
            // The fourth tab, index 3, holds the lltask entry.
            AppRun.tab(main, 3);
            AppRun.tap(AppRun.view(root(main), "lltask"));
            Activity tasks = AppRun.waitForNext(main, 5000);
            assertTrue(String.valueOf(tasks), tasks instanceof EveryRedPackActivity);
            TextView signed = (TextView) AppRun.view(root(tasks), "tv_sign_title");
            RecyclerView daily = (RecyclerView) AppRun.view(root(tasks), "rv_old_reward");
            // Three daily task rows and the 今日已签 title are awaited together; the title is also
            // disabled, so signing cannot be repeated from here.
            assertTrue(AppRun.waitFor(() -> daily.getChildCount() == 3 && "今日已签".contentEquals(signed.getText()), 5000));
            assertTrue(!signed.isEnabled());
            // The first row is the task that gets claimed; with 10 coins from signing, reaching 30
            // means it pays 20.
            TextView claim = (TextView) AppRun.view(daily.getChildAt(0), "tv_status");
            assertEquals("领取", claim.getText().toString());
            AppRun.tap(claim);
            assertTrue(AppRun.waitFor(() -> "30".equals(SocialArea.field(server, me, "_coins")) && "已领取".contentEquals(claim.getText()), 5000));
        } finally {
            // Removed as the same JsonObject instance that was added.
            server.dialogs.remove(signIn);
        }
    }

    /** The server's push that a newcomer task is done pops its reward; claiming it (TASK_REWARD_GET) pays and says so. */
    @Test
    public void aNewcomerRewardPushIsClaimed() throws Exception {
        MoyuServer server = AppRun.server();
        int me = SocialArea.person(server, "13900001802", "新人君", 1);
        AppRun.signIn("13900001802");
        // msg_obj carries both the waiting texts (waitTitle and its parts), shown before claiming,
        // and the result texts (title, coin, desc), shown after it.
        CommandMessage push = CommandMessage.obtain("cmd", "{\"msg_type\":\"improve_info_finish\",\"msg_obj\":{\"task_type\":\"profile\","
                + "\"title\":\"领取成功\",\"coin\":\"30\",\"desc_1\":\"金币\",\"desc_2\":\"已存入账户\",\"waitTitle\":\"资料已完善\","
                + "\"waitDesc_1\":\"恭喜获得\",\"waitDesc_2\":\"金币\",\"waitDesc_3\":\"点击领取\"}}");
        // tryReceive is retried until it returns true.
        assertTrue(AppRun.waitFor(() -> AppRun.tryReceive(push), 5000));
        // The waiting text 资料已完善 is shown first; 领取成功 comes only after the tap.
        assertTrue(AppRun.waitFor(() -> AppRun.dialogView("tvtoidentity") != null && AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("资料已完善"), 5000));
        AppRun.tap(AppRun.dialogView("tvtoidentity"));
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() != null && AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("领取成功"), 5000));
        // The balance equals the push's coin value of 30.
        assertEquals("30", SocialArea.field(server, me, "_coins"));
    }

    /** A new host's guide on the Me tab: its tasks, and a done one's reward claimed (GUIDE_NEW_GET) from its dialog. */
    @Test
    public void aNewHostClaimsAGuideTaskFromMe() throws Exception {
        MoyuServer server = AppRun.server();
        // The fourth argument is 0 here, where the other two tests pass 1.
        int me = SocialArea.person(server, "13900001803", "新主播", 0);
        Activity main = AppRun.signIn("13900001803");
        AppRun.tab(main, 3);
        View guide = AppRun.view(root(main), "ll_woman_guide_big_gift");
        assertTrue(AppRun.waitFor(guide::isShown, 5000));
        AppRun.tap(guide);
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof GuideWomanUserDialog, 5000));
        RecyclerView tasks = (RecyclerView) AppRun.dialogView("rv_list");
        // The guide dialog lists four tasks, and the first one is tapped.
        assertTrue(AppRun.waitFor(() -> tasks.getChildCount() == 4, 3000));
        AppRun.tap(tasks.getChildAt(0));
        // The button reading 领取奖励 shows the first task is already done for this user.
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof GuideWomanUserItemDialog && "领取奖励".contentEquals(((TextView) AppRun.dialogView("tv_sure")).getText()), 3000));
        AppRun.tap(AppRun.dialogView("tv_sure"));
        // Both the toast and the server's _coins field must show 30.
        assertTrue(AppRun.waitFor(() -> "领取成功，获得30金币".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("30", SocialArea.field(server, me, "_coins"));
    }
}
