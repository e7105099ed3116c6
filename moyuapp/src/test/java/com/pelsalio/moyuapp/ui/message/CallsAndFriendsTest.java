/*
 * Covers two pages of the chat tab. The call history is seeded with two calls through
 * `ChatArea.call`, shown with status, direction and rating tags. It opens a detail screen, and its
 * video button redials, which is checked by the intent it starts. The intimate-friends page lists
 * a mutual follower whose temperature opens `HeartDetailActivity` and whose name opens
 * `ChatActivity`. `list` finds each page's `RecyclerView` inside the message fragment's child
 * fragments.
 */
package com.pelsalio.moyuapp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.ui.heart.HeartDetailActivity;
import com.pelsalio.moyuapp.ui.message.activity.CallHistoriesDetailsActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import local.stubs.moyu.ChatArea;

/** The call history with status, source and rating tags, its detail and the redial; the intimate friends. */
@RunWith(RobolectricTestRunner.class)
public class CallsAndFriendsTest {
    /** The list of the chat tab's page shown by fragment class page. */
    static RecyclerView list(Activity main, Class<?> page) {
        // Walks the activity's fragments to `MessageNewFragment`, then its child fragments to one
        // of class `page` that has a view, and returns that view's `rvcommunitymhp`. It returns
        // null when no such page has a view yet.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof com.pelsalio.moyuapp.ui.message.fragment.MessageNewFragment)
                for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments())
                    if (page.isInstance(c) && c.getView() != null) return c.getView().findViewById(com.pelsalio.moyuapp.R.id.rvcommunitymhp);
        return null;
    }

    @Test
    public void callHistoryOpensDetailsAndRedials() throws Exception {
        // Two calls are seeded, so user 10005 sees one outgoing answered call with two rating tags
        // and one incoming unanswered call.
        ChatArea.call(AppRun.server(), 10005, 10003, 1, 1, "声音好听", "很有趣");
        ChatArea.call(AppRun.server(), 10004, 10005, 0, 0);
        // Audio and camera are granted so the redial is not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Activity main = MessageTabTest.openChatTab("13800000005", "moyu_10005");
        View root = main.getWindow().getDecorView();
        AppRun.tapText(root, "通话");
        RecyclerView rv = list(main, com.pelsalio.moyuapp.ui.message.fragment.MsgCallFragment.class);
        assertTrue(AppRun.waitFor(() -> rv.getAdapter() != null && AppRun.texts(rv).containsAll(List.of("糖糖", "已接通", "呼出", "声音好听", "可乐", "未接听", "呼入")), 8000));

        // An answered call opens its details; the video button redials through the call start.
        AppRun.tapText(rv, "已接通");
        Activity detail = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(detail), detail instanceof CallHistoriesDetailsActivity);
        // The detail shows the peer, the video type and a duration of 01:05.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(detail.getWindow().getDecorView()).containsAll(List.of("对方：糖糖", "类型：视频通话", "时长：01:05")), 5000));
        // The detail is finished so that the history list's rows are reachable again.
        detail.finish();
        View row = null; // the answered call's row (阿杰's 100 coins pay a minute of 糖糖's video, not of 可乐's)
        // The loop keeps the last row that mentions the name, which is the answered call's row.
        for (int k = 0; k < rv.getChildCount(); k++) if (AppRun.texts(rv.getChildAt(k)).contains("糖糖")) row = rv.getChildAt(k);
        // Gives the list 600 ms to settle after the detail closes, before the row's button is
        // clicked.
        AppRun.waitFor(() -> false, 600);
        AppRun.view(row, "iv_call_video").performClick();
        Intent call = null;
        // Polls every 200 ms for up to 8 s. `getNextStartedActivity` hands out each started intent
        // once, so others are passed over until one for `VideoCallActivity` appears.
        for (long end = System.currentTimeMillis() + 8000; call == null && System.currentTimeMillis() < end; ) {
            AppRun.waitFor(() -> false, 200);
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().endsWith("VideoCallActivity")) call = i;
        }
        assertTrue("the redial reaches the call screen", call != null);
        // Hangs up so the started call does not carry into later tests.
        CallManager.getInstance().handUpAllCall(null);
    }

    @Test
    public void intimateFriendsOpenTheChatAndTheHeart() throws Exception {
        Activity main = MessageTabTest.openChatTab("13800000005", "moyu_10005");
        View root = main.getWindow().getDecorView();
        AppRun.tapText(root, "亲密关系");
        RecyclerView rv = list(main, com.pelsalio.moyuapp.ui.message.fragment.MsgFriendFragment.class);
        // 阿杰 and 小雨 follow each other (the server's seed).
        assertTrue(AppRun.texts(rv).toString(), AppRun.waitFor(() -> AppRun.texts(rv).containsAll(List.of("小雨", "0°C")), 8000));
        // Tapping the temperature opens the heart detail; tapping the name further down opens the
        // chat.
        AppRun.tapText(rv, "0°C");
        Activity heart = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(heart), heart instanceof HeartDetailActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(heart.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("亲密度 0.0°C")), 5000));
        heart.finish();
        AppRun.tapText(rv, "小雨");
        Activity chat = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        // The chat is opened for the friend's IM account, `moyu_10001`, taken from the intent
        // extra.
        assertEquals("moyu_10001", chat.getIntent().getStringExtra("im_account"));
    }
}
