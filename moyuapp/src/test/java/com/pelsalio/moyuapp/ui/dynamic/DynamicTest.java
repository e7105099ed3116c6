/*
 * Robolectric tests of the moments features, seeded through SocialArea on the test server. People
 * are created, and moments are published, liked and commented on by direct server actions; then
 * the signed-in app is driven and its results are read back from the server. Helpers find the
 * VestDynamicFragment's view, find rows in a RecyclerView by text, open a moment's detail from the
 * feed, and parse the JSON replies of SocialArea.act. The tests cover publishing with a picture,
 * the empty-publish refusal, deleting one's own moment, commenting, likers, comment deletion and
 * reporting, a comment count taken from the total, and notifications that open the moment.
 */
package com.pelsalio.moyuapp.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.ui.dynamic.activity.DynamicDetailNewActivity;
import com.pelsalio.moyuapp.ui.dynamic.activity.DynamicNotifyActivity;
import com.pelsalio.moyuapp.ui.dynamic.activity.PublishDynamicActivity;
import com.pelsalio.moyuapp.ui.dynamic.activity.UserDynamicActivity;
import com.pelsalio.moyuapp.vestday.fragments.VestDynamicFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import local.stubs.moyu.MoyuServer;
import local.stubs.moyu.SocialArea;

/** A user's moments, a moment's detail with comments and likes, the notifications, publishing; from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DynamicTest {
    static View root(Activity a) { return a.getWindow().getDecorView(); }

    /** The moments tab's page (VestDynamicFragment) as a view. */
    static View moments(Activity main) {
        // Returns the view of the first VestDynamicFragment among the activity's top-level
        // fragments, and fails if there is none; the view is null until the fragment has created
        // it.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof VestDynamicFragment) return f.getView();
        throw new AssertionError("no moments tab");
    }

    /** The first row of a list that shows this text. */
    static View row(RecyclerView list, String text) {
        // Only attached children are searched, so rows scrolled off screen are not found; returns
        // null when nothing matches.
        for (int k = 0; k < list.getChildCount(); k++)
            if (AppRun.texts(list.getChildAt(k)).contains(text)) return list.getChildAt(k);
        return null;
    }

    /** The detail of the moment with these words, opened from the moments tab's feed. */
    static Activity fromFeed(Activity main, String words) {
        // Switches to tab 1, the tab that holds the fragment moments() reads.
        AppRun.tab(main, 1);
        RecyclerView feed = (RecyclerView) AppRun.view(moments(main), "rvcommunitymhp");
        assertTrue(AppRun.waitFor(() -> row(feed, words) != null, 5000));
        // Taps ctlrview inside the matching row, which must open the detail as the next activity
        // within 5000 ms.
        AppRun.tap(AppRun.view(row(feed, words), "ctlrview"));
        return AppRun.waitForNext(main, 5000);
    }

    static JsonArray list(MoyuServer s, String phone, String action, String... kv) {
        // Parses the server reply and returns data.list; a reply without data or list makes this
        // call throw.
        return JsonParser.parseString(SocialArea.act(s, phone, action, kv)).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list");
    }

    static int publish(MoyuServer s, String phone, String words) {
        // Publishes as phone through the server and returns data.moment_id, which later likes,
        // comments and lookups use.
        return JsonParser.parseString(SocialArea.act(s, phone, "moment/publish", "content", words)).getAsJsonObject()
                .getAsJsonObject("data").get("moment_id").getAsInt();
    }

    /** Text and a picture go up to the server (the picture uploaded to its files) and show in the moments feed. */
    @Test
    public void publishTextAndAPictureThenSeeItInTheFeed() throws Exception {
        MoyuServer server = AppRun.server();
        // person returns the user's id, which the user_list query below needs as profile_user_id.
        int me = SocialArea.person(server, "13900001828", "发布君", 1);
        Activity main = AppRun.signIn("13900001828");
        AppRun.tab(main, 1);
        View send = AppRun.view(moments(main), "ivsenddy");
        assertTrue(AppRun.waitFor(send::isShown, 5000));
        AppRun.tap(send);
        Activity publish = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(publish), publish instanceof PublishDynamicActivity);

        ((EditText) AppRun.view(root(publish), "et_content")).setText("第一次发动态，配一张图");
        RecyclerView grid = (RecyclerView) AppRun.view(root(publish), "rv_images");
        // The image grid starts with one cell, whose tap starts the picker; after a picture is
        // chosen, the grid must have two cells.
        assertTrue(AppRun.waitFor(() -> grid.getChildCount() == 1, 3000));
        AppRun.tap(AppRun.view(grid.getChildAt(0), "iv_image"));
        // The picker itself never runs; the test takes the intent started for a result and answers
        // it with RESULT_OK and a file URI.
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        File png = new File(publish.getCacheDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8 by 8 bitmap saved as PNG gives a small real image file, whose byte length is
            // compared with the uploaded copy.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(AppRun.waitFor(() -> grid.getChildCount() == 2, 3000));
        AppRun.tap(AppRun.view(root(publish), "tv_publish"));
        // Publishing finishes the activity once the request succeeds, waited for up to 8000 ms.
        assertTrue(AppRun.waitFor(publish::isFinishing, 8000));

        JsonArray mine = list(server, "13900001828", "moment/user_list", "profile_user_id", "" + me);
        assertEquals(1, mine.size());
        JsonObject m = mine.get(0).getAsJsonObject();
        assertEquals("第一次发动态，配一张图", m.get("words").getAsString());
        String image = m.getAsJsonArray("images").get(0).getAsString();
        // Fetches the image URL the server stored; its length must equal the local file's.
        try (InputStream in = new URL(image).openStream()) {
            assertEquals(png.length(), in.readAllBytes().length);
        }

        SmartRefreshLayout feed = (SmartRefreshLayout) AppRun.view(moments(main), "refreshLayout");
        // autoRefresh reloads the feed so the new moment can appear in it.
        feed.autoRefresh();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(moments(main)).contains("第一次发动态，配一张图"), 5000));
    }

    /** Publishing's error path: nothing written and nothing chosen is not sent. */
    @Test
    public void anEmptyDynamicIsNotSent() throws Exception {
        MoyuServer server = AppRun.server();
        int me = SocialArea.person(server, "13900001829", "空白君", 1);
        Activity main = AppRun.signIn("13900001829");
        AppRun.tab(main, 1);
        AppRun.tap(AppRun.view(moments(main), "ivsenddy"));
        Activity publish = AppRun.waitForNext(main, 5000);
        ((EditText) AppRun.view(root(publish), "et_content")).setText("   ");
        AppRun.tap(AppRun.view(root(publish), "tv_publish"));
        // A condition that is always false makes this a fixed 1000 ms wait, giving the app time to
        // react before the toast is read.
        AppRun.waitFor(() -> false, 1000);
        assertEquals("请输入内容或选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        // The server must still list no moments for this user.
        assertEquals(0, list(server, "13900001829", "moment/user_list", "profile_user_id", "" + me).size());
    }

    /** My moments from the Me tab, and one of them deleted from its detail. */
    @Test
    public void myDynamicsFromMeThenDeleteOne() throws Exception {
        MoyuServer server = AppRun.server();
        int me = SocialArea.person(server, "13900001825", "动态君", 1);
        publish(server, "13900001825", "早上跑步五公里");
        publish(server, "13900001825", "晚上看了场电影");
        Activity main = AppRun.signIn("13900001825");
        // Tab 3 holds the tvdy entry to the user's own moments.
        AppRun.tab(main, 3);
        AppRun.tap(AppRun.view(root(main), "tvdy"));
        Activity mine = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(mine), mine instanceof UserDynamicActivity);
        RecyclerView list = (RecyclerView) AppRun.view(root(mine), "rv_list");
        assertTrue(AppRun.waitFor(() -> row(list, "早上跑步五公里") != null && row(list, "晚上看了场电影") != null, 5000));
        assertTrue(AppRun.texts(root(mine)).contains("我的动态"));

        AppRun.tap(row(list, "早上跑步五公里"));
        Activity detail = AppRun.waitForNext(mine, 5000);
        assertTrue(String.valueOf(detail), detail instanceof DynamicDetailNewActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root(detail)).contains("早上跑步五公里"), 5000));
        AppRun.tap(AppRun.view(root(detail), "iv_more"));
        // dialogView is null until the dialog exists, so it is checked for null before isShown.
        assertTrue(AppRun.waitFor(() -> AppRun.dialogView("tv_del_title") != null && AppRun.dialogView("tv_del_title").isShown(), 3000));
        AppRun.tap(AppRun.dialogView("tv_del_title"));
        // Deleting closes the detail; the server must then keep only the other moment.
        assertTrue(AppRun.waitFor(detail::isFinishing, 5000));
        JsonArray left = list(server, "13900001825", "moment/user_list", "profile_user_id", "" + me);
        assertEquals(1, left.size());
        assertEquals("晚上看了场电影", left.get(0).getAsJsonObject().get("words").getAsString());
    }

    /** A host's moment from the feed: comment on it, see who liked it, delete my comment, report the moment. */
    @Test
    public void commentOnAMomentFromTheFeedThenDeleteItAndReport() throws Exception {
        MoyuServer server = AppRun.server();
        SocialArea.person(server, "13900001861", "花花", 0);
        SocialArea.person(server, "13900001862", "朵朵", 0);
        SocialArea.person(server, "13900001826", "评论君", 1);
        int moment = publish(server, "13900001861", "海边的日落真美");
        // The like comes from a second person, so the likers tab later has a name to show.
        SocialArea.act(server, "13900001862", "moment/like", "moment_id", "" + moment, "option", "1");
        Activity main = AppRun.signIn("13900001826");
        Activity detail = fromFeed(main, "海边的日落真美");
        assertTrue(String.valueOf(detail), detail instanceof DynamicDetailNewActivity);
        // The empty-thread text must show before the first comment.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root(detail)).contains("还没有评论，快来抢沙发吧"), 5000));

        ((EditText) AppRun.view(root(detail), "edit_commit")).setText("好美，在哪里拍的？");
        AppRun.tap(AppRun.view(root(detail), "iv_send"));
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root(detail)).contains("好美，在哪里拍的？"), 5000));
        JsonArray comments = list(server, "13900001826", "moment/comment_list", "moment_id", "" + moment);
        assertEquals(1, comments.size());

        ViewPager pages = (ViewPager) AppRun.view(root(detail), "vp");
        AppRun.tap(AppRun.view(root(detail), "tv_likes_text"));
        // Tapping the likes text must move the ViewPager to page 1, whose list shows the liker.
        assertTrue(AppRun.waitFor(() -> pages.getCurrentItem() == 1 && AppRun.texts(pages).contains("朵朵"), 5000));
        // Goes back to the comments page before the comment is searched for.
        AppRun.tap(AppRun.view(root(detail), "tv_comment_text"));

        // ViewPager's child order need not follow page order, so the comment row is looked for in
        // child 0 and then in child 1.
        RecyclerView rows = (RecyclerView) AppRun.view(pages.getChildAt(0), "rv_list");
        View mine = row(rows, "好美，在哪里拍的？");
        if (mine == null) mine = row((RecyclerView) AppRun.view(pages.getChildAt(1), "rv_list"), "好美，在哪里拍的？");
        // A long click opens a dialog with a 删除 entry, which click() finds by its text.
        mine.performLongClick();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() != null && AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("删除"), 3000));
        click(AppRun.dialog().getWindow().getDecorView(), "删除");
        // Polls the server until the comment list is empty.
        assertTrue(AppRun.waitFor(() -> list(server, "13900001826", "moment/comment_list", "moment_id", "" + moment).size() == 0, 5000));

        AppRun.tap(AppRun.view(root(detail), "iv_more"));
        assertTrue(AppRun.waitFor(() -> AppRun.dialogView("tv_report_title") != null && AppRun.dialogView("tv_report_title").isShown(), 3000));
        // On someone else's moment the more menu shows report but not delete.
        assertFalse(AppRun.dialogView("tv_del_title").isShown());
        AppRun.tap(AppRun.dialogView("tv_report_title"));
        assertTrue(AppRun.waitFor(() -> AppRun.dialogView("tv_report_two") != null && AppRun.dialogView("tv_report_two").isShown(), 3000));
        AppRun.tap(AppRun.dialogView("tv_report_two"));
        assertTrue(AppRun.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /** A comment on a moment with more comments than a page: the count shown grows by one from the moment's total. */
    @Test
    public void aCommentOnALongThreadCountsFromTheTotal() throws Exception {
        MoyuServer server = AppRun.server();
        SocialArea.person(server, "13900001864", "热热", 0);
        SocialArea.person(server, "13900001837", "盖楼君", 1);
        int moment = publish(server, "13900001864", "大家来盖楼");
        // Seeds 21 comments. The count must read 21 first and 22 after one more, counting from the
        // total rather than from the rows loaded.
        for (int k = 1; k <= 21; k++) SocialArea.act(server, "13900001864", "moment/comment", "moment_id", "" + moment, "content", "第" + k + "楼");
        Activity main = AppRun.signIn("13900001837");
        Activity detail = fromFeed(main, "大家来盖楼");
        TextView count = (TextView) AppRun.view(root(detail), "tv_comment_num");
        assertTrue(AppRun.waitFor(() -> "21".contentEquals(count.getText()) && AppRun.texts(root(detail)).contains("第21楼"), 5000));
        ((EditText) AppRun.view(root(detail), "edit_commit")).setText("我也来");
        AppRun.tap(AppRun.view(root(detail), "iv_send"));
        assertTrue(AppRun.waitFor(() -> "22".contentEquals(count.getText()), 5000));
    }

    /** Likes and comments on my moment reach the notifications, which open the moment. */
    @Test
    public void notificationsOfALikeAndACommentOpenTheMoment() throws Exception {
        MoyuServer server = AppRun.server();
        SocialArea.person(server, "13900001863", "小美", 0);
        SocialArea.person(server, "13900001827", "通知君", 1);
        int moment = publish(server, "13900001827", "新买的吉他");
        SocialArea.act(server, "13900001863", "moment/like", "moment_id", "" + moment, "option", "1");
        SocialArea.act(server, "13900001863", "moment/comment", "moment_id", "" + moment, "content", "弹一首听听");
        Activity main = AppRun.signIn("13900001827");
        AppRun.tab(main, 1);
        AppRun.tap(AppRun.view(moments(main), "flnoti"));
        Activity notes = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(notes), notes instanceof DynamicNotifyActivity);
        RecyclerView list = (RecyclerView) AppRun.view(root(notes), "rv_list");
        // The like and the comment must each appear as a notification row.
        assertTrue(AppRun.waitFor(() -> row(list, "赞了你的动态") != null && row(list, "评论了你的动态：弹一首听听") != null, 5000));
        AppRun.tap(row(list, "评论了你的动态：弹一首听听"));
        Activity detail = AppRun.waitForNext(notes, 5000);
        assertTrue(String.valueOf(detail), detail instanceof DynamicDetailNewActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root(detail)).contains("弹一首听听"), 5000));
    }

    /**
     * Walks the tree depth first and taps every TextView whose text equals text; it does not stop
     * at the first match inside a ViewGroup.
     */
    static void click(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            AppRun.tap(root);
            return;
        }
        if (root instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) click(((ViewGroup) root).getChildAt(k), text);
    }
}
