/*
 * Checks the Me tab's people lists under Robolectric, with their contents prepared directly on the
 * server. One test blocks a seeded account through the server, opens the black list from settings,
 * unblocks the entry on screen and expects an empty list on the server. The other has one seeded
 * account follow the new user and another visit. It then follows back from the fans list and reads
 * the follow and visitor lists.
 */
package com.pelsalio.moyuapp.ui.me;

import static com.pelsalio.moyuapp.ui.me.MeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.ui.me.activity.BlackListActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyAttentionActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyFansActivity;
import com.pelsalio.moyuapp.ui.me.activity.MyVisitorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The black list with unblocking, fans (with following back), follows and visitors, from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class MeListsTest {
    @Test
    public void aBlockedUserIsListedAndUnblocked() throws Exception {
        String phone = "13900001604";
        Activity main = AppRun.signUp(phone, true);
        // The block is made through the server as the new user, using the seeded account's
        // user_id, so the list holds exactly one entry.
        ask(phone, "user/black_add", "black_user_id", info("13800000001").get("user_id").getAsString());
        Activity blacks = open(settings(main), "tv_black");
        assertTrue(String.valueOf(blacks), blacks instanceof BlackListActivity);
        assertTrue(shows(blacks, "小雨"));
        tap(root(blacks), "tv_remove");
        assertTrue(toast("已移出黑名单"));
        assertTrue(AppRun.waitFor(() -> !AppRun.texts(root(blacks)).contains("小雨"), 10000));
        // Zero entries remain because this user blocked only that one account.
        assertEquals(0, ask(phone, "user/black_list").getAsJsonObject().getAsJsonArray("list").size());
    }

    @Test
    public void aFanIsFollowedBackAndFollowsAndVisitorsAreListed() throws Exception {
        String phone = "13900001605";
        Activity main = AppRun.signUp(phone, true);
        String me = info(phone).get("user_id").getAsString();
        // The seeded account follows the new user's id with op 1, which gives the new user a fan
        // to follow back.
        ask("13800000003", "user/follow", "profile_user_id", me, "op", "1");
        AppRun.server().visit("13800000004", phone);

        Activity fans = fromMe(main, "ll_fans");
        assertTrue(String.valueOf(fans), fans instanceof MyFansActivity);
        assertTrue(shows(fans, "糖糖"));
        tap(root(fans), "tv_attention");
        assertTrue(toast("关注成功"));
        // Following back makes the row's follow button disappear.
        assertTrue("followed back: the button goes", AppRun.waitFor(() -> AppRun.view(root(fans), "tv_attention").getVisibility() == View.GONE, 10000));

        Activity follows = fromMe(main, "ll_attention");
        assertTrue(String.valueOf(follows), follows instanceof MyAttentionActivity);
        // The account followed back now appears among follows.
        assertTrue(shows(follows, "糖糖"));
        Activity visitors = fromMe(main, "ll_visitor");
        assertTrue(String.valueOf(visitors), visitors instanceof MyVisitorActivity);
        assertTrue(shows(visitors, "可乐"));
    }
}
