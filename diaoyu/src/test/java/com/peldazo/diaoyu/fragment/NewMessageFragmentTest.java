/*
 * Robolectric tests of the main activity's Messages tab, each started on the "ni_msg" bottom tab
 * through AppRun. One test walks the tab's inner pages and leaves for another bottom tab and back.
 * One posts a notice on the stub server and triggers the notice list's refresh. One opens each
 * interaction row's activity and goes from a friend to a chat. The first two create their own
 * member with AppRun.member; the third sets the model's ids directly.
 */
package com.peldazo.diaoyu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.peldazo.diaoyu.AppRun;
import com.peldazo.diaoyu.activity.ComActivity;
import com.peldazo.diaoyu.activity.ContactActivity;
import com.peldazo.diaoyu.activity.MyFansActivity;
import com.peldazo.diaoyu.activity.ZanActivity;
import com.peldazo.diaoyu.base.BaseApp;
import com.peldazo.diaoyu.chat.ChatActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Messages tab and its pages, notices, the interaction rows. */
@RunWith(RobolectricTestRunner.class)
public class NewMessageFragmentTest {
    @Test
    public void messagesTabComesBackToThePageLeft() throws Exception {
        AppRun.member("看消息的钓友");
        Activity main = AppRun.main("ni_msg");
        View root = main.getWindow().getDecorView();
        // Tapping the three labels in turn ends on "私信", the page that holds conversation_layout,
        // so that page is the one the tab must come back to.
        for (String tab : new String[]{"通知", "互动", "私信"}) AppRun.tapText(root, tab);
        assertTrue(AppRun.view(root, "conversation_layout").isShown());
        AppRun.tap(main, "ni_my");
        // The condition never holds, so this call only lets time pass, up to its 300 ms, for the
        // tab switch to settle.
        AppRun.waitFor(() -> false, 300);
        AppRun.tap(main, "ni_msg");   // the shown page is resumed again by its tab index
        AppRun.waitFor(() -> false, 300);
        // The page left before switching tabs is item 3 of the vg_attention pager, and the same
        // index must be current after returning.
        assertEquals(3, ((ViewPager) AppRun.view(root, "vg_attention")).getCurrentItem());
        assertTrue(AppRun.view(root, "conversation_layout").isShown());
    }

    @Test
    public void noticesRefreshToANewNotice() throws Exception {
        int me = AppRun.member("收通知的钓友");
        Activity main = AppRun.main("ni_msg");
        View root = main.getWindow().getDecorView();
        AppRun.tapText(root, "通知");
        assertTrue(AppRun.shows(main, "欢迎使用钓鱼直播"));
        // The notice is posted after the list has first loaded, so it can only show up through the
        // refresh below.
        AppRun.server().notice(me, "活动通知", "周末钓鱼大赛开始报名");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) AppRun.view(root, "swipe_refresh_layout");
        // The private mListener field is read by reflection so the refresh runs directly, without
        // a simulated drag; a renamed field in the support library breaks this line.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");   // as a pull does
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertTrue(AppRun.shows(main, "周末钓鱼大赛开始报名"));
    }

    @Test
    public void interactionRowsOpenTheirLists() throws Exception {
        AppRun.server();
        // No member is created here; the model's ids are set to "1001" directly, and the lists
        // opened below are expected to show that id's data.
        BaseApp.getModel().setIds("1001");
        Activity main = AppRun.main("ni_msg");
        AppRun.tapText(main.getWindow().getDecorView(), "互动");
        Activity comments = AppRun.open(main, "ll_comment");
        assertTrue(comments instanceof ComActivity && AppRun.shows(comments, "好大的鱼！"));
        Activity likes = AppRun.open(main, "ll_zan");
        assertTrue(likes instanceof ZanActivity && AppRun.shows(likes, "第1条钓鱼视频"));
        Activity fans = AppRun.open(main, "ll_fans");
        assertTrue(fans instanceof MyFansActivity && AppRun.shows(fans, "钓友3"));
        Activity friends = AppRun.open(main, "ll_contact");
        assertTrue(friends instanceof ContactActivity && AppRun.shows(friends, "钓友2"));
        AppRun.tapText(friends.getWindow().getDecorView(), "钓友2");
        // Tapping a name in the contact list must lead to a chat whose screen shows that same
        // name.
        Activity chat = AppRun.waitForNext(friends, AppRun.WAIT);
        assertTrue(chat instanceof ChatActivity && AppRun.shows(chat, "钓友2"));
    }
}
