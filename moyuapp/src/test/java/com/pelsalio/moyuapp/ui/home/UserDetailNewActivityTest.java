/*
 * Tests the profile screen that opens from a home card. Unlike the other tests, it builds the
 * profile activity itself from the Intent captured by AppRun.startedIntent. It then checks the
 * chat and call buttons by reading the intents they start, not by waiting for new activities. The
 * gift test has another account send gifts through server calls made as that user. It then opens
 * the profile by the profile_user_id extra. tearDown hangs up any call that is still open.
 */
package com.pelsalio.moyuapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;

import local.stubs.moyu.CallArea;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A profile opened from a home card: its info and photos, follow and unfollow, chat and a video call; the gifts she received. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailNewActivityTest {
    @After
    public void tearDown() {
        CallManager.getInstance().handUpAllCall(null);
    }

    @Test
    public void aCardOpensTheProfileWhereTheManFollowsChatsAndCalls() throws Exception {
        AppRun.grantCallPermissions();
        Activity main = AppRun.signIn("13800000005");
        View home = main.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(home).contains("晴天"), 8000));
        while (AppRun.startedIntent(0) != null) ;
        RecyclerView feed = (RecyclerView) AppRun.view(home, "rvcommunitymhp");
        // Only rows laid out in the feed are checked; if the wanted card is not among them,
        // nothing is tapped and the null-intent assertion fails.
        for (int k = 0; k < feed.getChildCount(); k++)
            if (AppRun.texts(feed.getChildAt(k)).contains("晴天")) AppRun.tap(AppRun.view(feed.getChildAt(k), "llhtsrview"));
        Intent open = AppRun.startedIntent(3000);
        assertNotNull("the card opens the profile", open);
        // Robolectric records an activity start without launching it, so the profile is built here
        // from the captured Intent.
        Activity profile = Robolectric.buildActivity(UserDetailNewActivity.class, open).setup().get();
        View root = profile.getWindow().getDecorView();
        assertTrue("the profile shows her name, prices and tags", AppRun.waitFor(() -> AppRun.texts(root).contains("晴天")
                && AppRun.texts(root).contains("顾家") && AppRun.texts(root).stream().anyMatch(t -> t.contains("视频:80金币/分钟")), 5000));

        AppRun.tap(AppRun.view(root, "tv_attention"));
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).contains("已关注"), 3000));
        AppRun.tap(AppRun.view(root, "tv_attention"));
        // The list check needs an exact match, so the followed label does not satisfy this check
        // for the plain follow label.
        assertTrue("a second tap unfollows", AppRun.waitFor(() -> AppRun.texts(root).contains("关注"), 3000));

        AppRun.tap(AppRun.view(root, "fl_msg"));
        Intent chat = AppRun.startedIntent(3000);
        assertNotNull(chat);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed through the im_account extra, here the host's IM account.
        assertEquals("moyu_10002", chat.getStringExtra("im_account"));

        AppRun.tap(AppRun.view(root, "fl_video"));
        Intent call = AppRun.startedIntent(5000);
        assertNotNull(call);
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        // Before the call screen starts, the call manager holds 10002 as its target user.
        assertEquals(10002, CallManager.getInstance().getToUserId());
    }

    @Test
    public void giftsFromAnotherManShowOnHerProfileAndGiftWall() throws Exception {
        AppRun.signIn("13800000005");
        CallArea.grant(AppRun.server(), "13800000006", 1000, 0);
        // Two sends from the other account: gift 1 three times and gift 3 once, which the expected
        // texts list as names with counts.
        AppRun.server().as("13800000006", "gift/send", "chat_user_id", "10002", "gift_id", "1", "gift_num", "3");
        AppRun.server().as("13800000006", "gift/send", "chat_user_id", "10002", "gift_id", "3", "gift_num", "1");
        Activity profile = Robolectric.buildActivity(UserDetailNewActivity.class, new Intent().putExtra("profile_user_id", 10002)).setup().get();
        List<String> gifts = List.of("玫瑰", "x 3", "跑车", "x 1");
        assertTrue(AppRun.waitFor(() -> AppRun.texts(profile.getWindow().getDecorView()).containsAll(gifts), 5000));
        AppRun.tap(AppRun.view(profile.getWindow().getDecorView(), "tv_gift_more"));
        // The gift wall follows the profile and must show the same names and counts.
        Activity wall = AppRun.waitForNext(profile, 3000);
        assertTrue(String.valueOf(wall), wall instanceof UserGiftWallActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(wall.getWindow().getDecorView()).containsAll(gifts), 5000));
    }
}
