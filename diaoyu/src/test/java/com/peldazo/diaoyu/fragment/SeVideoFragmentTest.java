/*
 * Robolectric tests of the attention tab's short-video feed, built on a shared setup, openFeed,
 * that creates a member who follows member 1001 and waits for the feed to fill. openFeed stores
 * me, main and feed in fields, and every other helper reads them, so it must run first in each
 * test. The helpers read the adapter's video list, find a video's row, poll for a toast, and open
 * the comment sheet or the share sheet of a video. The tests check the store and search buttons,
 * play counts, likes, comments, following from the profile and the feed, product and live links,
 * the refusal of an empty comment, and each share-sheet entry against the stub server's stored
 * records.
 */
package com.peldazo.diaoyu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldazo.diaoyu.AppRun;
import com.peldazo.diaoyu.MainActivity;
import com.peldazo.diaoyu.activity.ContactChooseActivity;
import com.peldazo.diaoyu.activity.GoodDetailActivity;
import com.peldazo.diaoyu.activity.LiveHallActivity;
import com.peldazo.diaoyu.activity.ReportReasonActivity;
import com.peldazo.diaoyu.activity.SearchActivity;
import com.peldazo.diaoyu.activity.ShopListActivity;
import com.peldazo.diaoyu.activity.UserInfoActivity;
import com.peldazo.diaoyu.adapter.TikTokAdapter;
import com.peldazo.diaoyu.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import local.stubs.diaoyu.DiaoyuServer;

/** The attention tab's short-video feed of the authors one follows, its actions and share sheet. */
@RunWith(RobolectricTestRunner.class)
public class SeVideoFragmentTest {
    /**
     * The member id from AppRun.member; the server records are matched against it as a string.
     */
    private int me;
    private Activity main;
    private RecyclerView feed;

    /** A new member following 钓友1 (1001) opens the attention tab; the feed holds 钓友1's videos. */
    private void openFeed() throws Exception {
        me = AppRun.member("刷视频的钓友");
        AppRun.server().relate(me, "follow", 1001);
        // MainActivity is built and set up directly, then the attention tab is clicked by hand.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.view(main, "ni_attention").performClick();
        // The feed RecyclerView exists only once the attention tab has made its view, so its
        // lookup waits for up to 3 s.
        AppRun.waitFor(() -> AppRun.view(main, "rv") != null, 3000);
        feed = (RecyclerView) AppRun.view(main, "rv");
        // At least two items are required, because the tests reach a second video (3001) besides
        // the newest one.
        assertTrue(AppRun.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 2, 5000));
    }

    /**
     * The cast assumes the feed's adapter is a TikTokAdapter, whose public videos list is read
     * live, so later calls see any change to it.
     */
    private List<com.peldazo.diaoyu.bean.VideoListBean.VideoList> videos() {
        return ((TikTokAdapter) feed.getAdapter()).videos;
    }

    /**
     * A linear scan that returns the first position whose videoId matches; a missing id fails the
     * test with an AssertionError instead of returning -1.
     */
    private int at(String videoId) {
        for (int i = 0; i < videos().size(); i++) if (videos().get(i).videoId.equals(videoId)) return i;
        throw new AssertionError("no video " + videoId);
    }

    private static boolean toasted(String text) {
        // String.valueOf turns "no toast yet" (null) into the text "null", so startsWith never
        // throws while polling for up to 5 s.
        return AppRun.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(text), 5000);
    }

    /**
     * Taps the row's ll_comment button, then waits for a dialog whose window holds et_comment, and
     * returns that window's decor view to look up the send controls.
     */
    private View commentSheet(int pos) {
        AppRun.tapRow(feed, pos, "ll_comment");
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() != null && AppRun.view(AppRun.dialog().getWindow().getDecorView(), "et_comment") != null, 3000));
        return AppRun.dialog().getWindow().getDecorView();
    }

    /** Opens the share sheet of the first video and taps entry pos of its row (recycle_view or recycle_view2). */
    private void share(String row, int pos) {
        // The sheet is always opened on the feed's first row, so every share entry acts on video
        // 0.
        AppRun.tapRow(feed, 0, "ll_forward");
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() != null && AppRun.view(AppRun.dialog().getWindow().getDecorView(), row) != null, 3000));
        AppRun.tapRow((RecyclerView) AppRun.view(AppRun.dialog().getWindow().getDecorView(), row), pos, null);
    }

    @Test
    public void attentionTabOpensOnItsOnlyPageWithStoreAndSearch() throws Exception {
        openFeed();
        Fragment recommend = null;
        // The loop keeps the last RecommendFragment among the activity's fragments; its root's
        // second child is taken as the top bar.
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) if (f instanceof RecommendFragment) recommend = f;
        View bar = ((ViewGroup) recommend.getView()).getChildAt(1);
        assertTrue(AppRun.texts(bar).contains("关注"));
        AppRun.view(bar, "iv_store").performClick();
        assertTrue(AppRun.waitForNext(main, 3000) instanceof ShopListActivity);
        AppRun.view(bar, "iv_search").performClick();
        assertTrue(AppRun.waitForNext(main, 3000) instanceof SearchActivity);
    }

    @Test
    public void feedPlaysCountsLikesCommentsFollowsAndLeadsToAuthorProductAndLive() throws Exception {
        DiaoyuServer server = AppRun.server();
        // The play count is read before the feed opens, so any rise seen afterwards comes from
        // showing the video.
        int played = server.get("video", 3005).get("play").getAsInt();
        openFeed();
        assertEquals("3005", videos().get(0).videoId);   // 钓友1's newest first
        assertTrue(AppRun.waitFor(() -> server.get("video", 3005).get("play").getAsInt() > played, 5000));

        AppRun.tapRow(feed, 0, "like_button");
        // The like is checked on the server as a "like" relation from me to video 3005.
        assertTrue(AppRun.waitFor(() -> server.related(me, "like", 3005), 5000));

        // The count is taken from the feed item before sending; a count of 7, for example, must
        // turn into the text "8" below.
        int comments = videos().get(0).comment;
        View sheet = commentSheet(0);
        ((EditText) AppRun.view(sheet, "et_comment")).setText("这条鱼真大");
        AppRun.view(sheet, "tv_send").performClick();
        // The server keeps comments as JSON objects whose ids are strings, so me is compared as
        // ("" + me).
        assertTrue(AppRun.waitFor(() -> server.kept("comment").stream().anyMatch(c -> ("" + me).equals(c.get("memberId").getAsString())
                && "3005".equals(c.get("videoId").getAsString()) && "这条鱼真大".equals(c.get("content").getAsString())), 5000));
        // The count is read from the first row's view holder, which stays bound while the sheet is
        // open.
        TextView count = (TextView) AppRun.view(feed.findViewHolderForAdapterPosition(0).itemView, "tv_comment_num");
        assertTrue(AppRun.waitFor(() -> ("" + (comments + 1)).equals(count.getText().toString()), 3000));
        // The sheet is closed so the next taps reach the feed rows.
        AppRun.dialog().dismiss();

        AppRun.tapRow(feed, 0, "iv_headPic");
        Activity author = AppRun.waitForNext(main, 3000);
        assertTrue(author instanceof UserInfoActivity);
        assertEquals("1001", author.getIntent().getStringExtra("memberId"));
        TextView follow = (TextView) AppRun.view(author, "bt_user_follow");
        assertEquals("the feed's follow state", "已关注", follow.getText().toString());
        follow.performClick();   // 12
        // Unfollowing from the profile must clear the server's follow relation and set the button
        // text back to "关注".
        assertTrue(AppRun.waitFor(() -> !server.related(me, "follow", 1001) && "关注".equals(follow.getText().toString()), 5000));
        // The feed's own row shows iv_status once the author is no longer followed; tapping it
        // follows again and hides it.
        View mark = AppRun.view(feed.findViewHolderForAdapterPosition(0).itemView, "iv_status");
        assertTrue(AppRun.waitFor(() -> mark.getVisibility() == View.VISIBLE, 3000));
        mark.performClick();   // 11 from the feed
        assertTrue(AppRun.waitFor(() -> server.related(me, "follow", 1001) && mark.getVisibility() == View.GONE, 5000));
        // at finds video 3001's row whatever its position, and its buy button must open product
        // 4101.
        AppRun.tapRow(feed, at("3001"), "ll_buy");
        Activity product = AppRun.waitForNext(main, 3000);
        assertTrue(product instanceof GoodDetailActivity);
        assertEquals("4101", product.getIntent().getStringExtra("productId"));
        AppRun.view(main, "iv_live").performClick();
        assertTrue(AppRun.waitForNext(main, 3000) instanceof LiveHallActivity);
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        openFeed();
        // The stored comment count is taken before sending so the check below proves that no
        // record was added.
        int before = AppRun.server().kept("comment").size();
        View sheet = commentSheet(0);
        ((EditText) AppRun.view(sheet, "et_comment")).setText("   ");
        AppRun.view(sheet, "tv_send").performClick();
        assertTrue(toasted("请输入评论内容"));
        // The condition never holds, so this lets half a second pass, giving a late send time to
        // reach the server before counting.
        AppRun.waitFor(() -> false, 500);
        assertEquals(before, AppRun.server().kept("comment").size());
    }

    @Test
    public void shareSheetRepostsSharesSavesReportsCopiesCollectsAndMessagesAFriend() throws Exception {
        openFeed();
        DiaoyuServer server = AppRun.server();
        // The follow back makes the two members follow each other, which the contact chooser at
        // the end needs to list a friend.
        server.relate(1001, "follow", me);   // 钓友1 follows back: a friend to message
        String video = videos().get(0).videoId;
        // The share count is read before the repost, so the repost must raise it by exactly one.
        int vid = Integer.parseInt(video), shared = server.get("video", vid).get("share_count").getAsInt();

        // Each share call opens the sheet anew on video 0 and taps an entry by its position in the
        // given row.
        share("recycle_view", 1);   // repost
        assertTrue(toasted("转发成功"));
        assertTrue(server.related(me, "repost", vid));
        assertEquals(shared + 1, server.get("video", vid).get("share_count").getAsInt());
        share("recycle_view", 2);   // QQ
        assertTrue(toasted("请安装QQ客户端"));
        share("recycle_view", 5);   // WeChat Moments
        assertTrue(toasted("请安装微信客户端"));
        share("recycle_view2", 4);   // collect
        assertTrue(toasted("收藏成功"));
        assertTrue(server.related(me, "collect", vid));
        share("recycle_view2", 3);   // copy
        // The copy entry must put the video's id on the system clipboard.
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(video, clip.getPrimaryClip().getItemAt(0).getText().toString());
        share("recycle_view2", 1);   // save
        assertTrue(toasted("已保存到本地"));
        // The saved file is named from the video's title plus ".mp4" under the cache directory
        // constant.
        assertTrue(new File(com.peldazo.diaoyu.Const.Const.QNYun.DEFAULT_CACHE_DIR_PATH, videos().get(0).video_title + ".mp4").exists());
        // After saving, no dialog may remain open.
        assertTrue(AppRun.dialog() == null);

        share("recycle_view2", 2);   // report
        Activity report = AppRun.waitForNext(main, 3000);
        assertTrue(report instanceof ReportReasonActivity);
        RadioGroup reasons = (RadioGroup) AppRun.view(report, "rg_report");
        // The first reason in the radio group is picked before sending the report.
        reasons.getChildAt(0).performClick();
        AppRun.view(report, "bt_report").performClick();
        // The report is matched on the server by member and video id, both kept as strings.
        assertTrue(AppRun.waitFor(() -> server.kept("report").stream().anyMatch(r -> ("" + me).equals(r.get("memberId").getAsString())
                && video.equals(r.get("videoId").getAsString())), 5000));

        share("recycle_view", 0);   // message a friend
        Activity choose = AppRun.waitForNext(main, 3000);
        assertTrue(choose instanceof ContactChooseActivity);
        RecyclerView friends = (RecyclerView) AppRun.view(choose, "rv_rows");
        // The chooser's list loads asynchronously, so the test waits for at least one friend
        // before tapping.
        assertTrue(AppRun.waitFor(() -> friends.getAdapter().getItemCount() > 0, 5000));
        AppRun.tapRow(friends, 0, null);
        assertTrue(AppRun.waitForNext(choose, 3000) instanceof ChatActivity);
    }
}
