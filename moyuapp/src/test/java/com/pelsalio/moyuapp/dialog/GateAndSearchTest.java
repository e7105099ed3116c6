/*
 * Drives the main screen after sign-in to check the home dialog queue and the search dialog. The
 * gate tests add JSON entries to the server's dialogs list before sign-in and remove them in
 * finally, so the entries don't outlive the test even when an assertion fails. The helpers walk a
 * window's decor view tree: showing() picks a live dialog from Robolectric's record of shown
 * dialogs, text() and listShows() look only under shown views, and scrollDown() moves lists to
 * their last item so later rows get bound. Every wait polls AppRun.waitFor up to a timeout in
 * milliseconds.
 */
package com.pelsalio.moyuapp.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.dialog.userGuide.GuideWomanUserDialog;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.home.UserEditInfoActivity;
import com.pelsalio.moyuapp.ui.identity.IdentityCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import local.stubs.moyu.MoyuServer;
import local.stubs.moyu.SocialArea;

/** The gate dialogs of the home queue and the search by ID and by filters; from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GateAndSearchTest {
    /**
     * The decor view is the top of the activity's window, so searches from it cover the whole
     * screen.
     */
    static View root(Activity a) { return a.getWindow().getDecorView(); }

    /**
     * Robolectric keeps dialogs in its shown list after they are dismissed, so the isShowing check
     * skips old ones; the first live match wins, and null means none is up.
     */
    static <D extends Dialog> D showing(Class<D> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    /**
     * The id is given as its resource name string and looked up inside the dialog's own window,
     * not the activity's.
     */
    static View in(Dialog d, String id) { return AppRun.view(d.getWindow().getDecorView(), id); }

    /** The first shown view under root with exactly this text. */
    static View text(View root, String text) {
        // A hidden view ends the search of its whole subtree, so text in an invisible page or
        // panel never matches.
        if (!root.isShown()) return null;
        // contentEquals compares characters, so styled or spannable text in a TextView still
        // matches a plain String.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                // Depth-first, children in index order; the first hit is returned, so with
                // duplicates the earlier branch wins.
                View v = text(((ViewGroup) root).getChildAt(k), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Scrolls each shown list under root to its end. */
    static void scrollDown(View root) {
        // A list with an adapter is scrolled and not descended into; recursion goes on only
        // through shown groups, so lists under hidden parents are left alone.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null)
            ((RecyclerView) root).scrollToPosition(((RecyclerView) root).getAdapter().getItemCount() - 1);
        else if (root instanceof ViewGroup && root.isShown())
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) scrollDown(((ViewGroup) root).getChildAt(k));
    }

    /** Whether a list under root shows all of the names in and none of the names out. */
    static boolean listShows(View root, String[] in, String... out) {
        // At a list the answer rests on that list's texts alone, with no descent; for example in
        // {"小雨","晴天"} and out empty gives true once both names are among its bound rows.
        if (root instanceof RecyclerView) {
            List<String> t = AppRun.texts(root);
            return Arrays.stream(in).allMatch(t::contains) && Arrays.stream(out).noneMatch(t::contains);
        }
        // Any one shown subtree holding a matching list is enough, even if other lists on the
        // screen would fail.
        if (root instanceof ViewGroup && root.isShown())
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) if (listShows(((ViewGroup) root).getChildAt(k), in, out)) return true;
        return false;
    }

    /** The home queue's gates: complete the identity (opens the real-name screen), then the photos (opens the profile editor). */
    @Test
    public void theHomeQueueGatesOpenTheirScreens() throws Exception {
        // The server must exist before people and dialog entries are added to it.
        MoyuServer server = AppRun.server();
        // The last argument 1 makes this user a man, as the later test's Javadoc uses it.
        SocialArea.person(server, "13900001833", "门槛君", 1);
        // Each entry names a dialog type with show 1 and trigger_num 0; the identity entry is
        // added first, matching the order the test expects the gates to appear.
        JsonObject identity = JsonParser.parseString("{\"type\":\"host_fix_profile1\",\"show\":1,\"trigger_num\":0}").getAsJsonObject();
        JsonObject photo = JsonParser.parseString("{\"type\":\"host_fix_profile2\",\"show\":1,\"trigger_num\":0}").getAsJsonObject();
        server.dialogs.add(identity);
        server.dialogs.add(photo);
        try {
            Activity main = AppRun.signIn("13900001833");
            // The first wait gets 8000 ms because it also covers sign-in and the main screen
            // loading; the waits after it get 5000.
            assertTrue(AppRun.waitFor(() -> showing(GuideCompleteIdentityDialog.class) != null, 8000));
            GuideCompleteIdentityDialog first = showing(GuideCompleteIdentityDialog.class);
            AppRun.tap(in(first, "tv_to_identity"));
            // Tapping the gate must start the real-name screen as the activity that follows main.
            Activity card = AppRun.waitForNext(main, 5000);
            assertTrue(String.valueOf(card), card instanceof IdentityCardActivity);

            // The photo gate is expected only after the identity gate has been acted on, so the
            // queue goes on without returning to main.
            assertTrue(AppRun.waitFor(() -> showing(GuideCompletePhotoDialog.class) != null, 5000));
            AppRun.tap(in(showing(GuideCompletePhotoDialog.class), "tv_to_photo"));
            Activity edit = AppRun.waitForNext(main, 5000);
            assertTrue(String.valueOf(edit), edit instanceof UserEditInfoActivity);
        } finally {
            // Removed by the same object references that were added, so only this test's entries
            // go.
            server.dialogs.remove(identity);
            server.dialogs.remove(photo);
        }
    }

    /** A queue entry with no detail for this user (host_new, for a man) is passed over: the gate after it still shows. */
    @Test
    public void aHomeDialogWithNoDetailLetsTheQueueGoOn() throws Exception {
        MoyuServer server = AppRun.server();
        // A man as the user: for him host_new has no detail, so the queue must skip it.
        SocialArea.person(server, "13900001836", "排队君", 1);
        JsonObject guide = JsonParser.parseString("{\"type\":\"host_new\",\"show\":1,\"trigger_num\":0}").getAsJsonObject();
        JsonObject identity = JsonParser.parseString("{\"type\":\"host_fix_profile1\",\"show\":1,\"trigger_num\":0}").getAsJsonObject();
        server.dialogs.add(guide);
        server.dialogs.add(identity);
        try {
            AppRun.signIn("13900001836");
            // Passing means the skipped entry did not stall the queue on the way to the identity
            // gate.
            assertTrue("the identity gate after host_new", AppRun.waitFor(() -> showing(GuideCompleteIdentityDialog.class) != null, 8000));
        } finally {
            server.dialogs.remove(guide);
            server.dialogs.remove(identity);
        }
    }

    /** A new host closes her guide (host_new) from the home queue: the gate after it shows. */
    @Test
    public void theQueueGoesOnAfterTheNewHostGuideIsClosed() throws Exception {
        MoyuServer server = AppRun.server();
        // The last argument 0 makes this user a woman, so host_new shows GuideWomanUserDialog.
        SocialArea.person(server, "13900001838", "新人主播", 0);
        JsonObject guide = JsonParser.parseString("{\"type\":\"host_new\",\"show\":1,\"trigger_num\":0}").getAsJsonObject();
        JsonObject identity = JsonParser.parseString("{\"type\":\"host_fix_profile1\",\"show\":1,\"trigger_num\":0}").getAsJsonObject();
        server.dialogs.add(guide);
        server.dialogs.add(identity);
        try {
            AppRun.signIn("13900001838");
            assertTrue(AppRun.waitFor(() -> showing(GuideWomanUserDialog.class) != null, 8000));
            // Closing the guide by its iv_del button must move the queue on to the next entry.
            AppRun.tap(in(showing(GuideWomanUserDialog.class), "iv_del"));
            assertTrue("the identity gate after host_new", AppRun.waitFor(() -> showing(GuideCompleteIdentityDialog.class) != null, 5000));
        } finally {
            server.dialogs.remove(guide);
            server.dialogs.remove(identity);
        }
    }

    /** The search pop: a filter (the city) narrows the home list; an ID finds that person's profile. */
    @Test
    public void searchByFiltersThenByID() throws Exception {
        MoyuServer server = AppRun.server();
        // person returns the new user's id, kept so it can be typed into the search and compared
        // with the profile's extra.
        int found = SocialArea.person(server, "13900001865", "寻寻", 0);
        SocialArea.person(server, "13900001834", "查找君", 1);
        Activity main = AppRun.signIn("13900001834");
        // Neither name is created in this test, so both come from users the server already has;
        // seeing them proves the unfiltered list is loaded.
        assertTrue(AppRun.waitFor(() -> listShows(root(main), new String[]{"小雨", "晴天"}), 8000));

        AppRun.tap(AppRun.view(root(main), "iv_search"));
        // The wait covers both the dialog and its 上海市 option, so the tap below has a target.
        assertTrue(AppRun.waitFor(() -> showing(SearchDialog.class) != null && text(showing(SearchDialog.class).getWindow().getDecorView(), "上海市") != null, 5000));
        SearchDialog search = showing(SearchDialog.class);
        AppRun.tap(text(search.getWindow().getDecorView(), "上海市"));
        // tv_sure applies the chosen filter to the home list.
        AppRun.tap(in(search, "tv_sure"));
        // the shown page's list, under its entrances: scrolled down as a person would
        assertTrue(AppRun.waitFor(() -> {
            scrollDown(root(main));
            return listShows(root(main), new String[]{"晴天"}, "小雨", "糖糖");
        }, 8000));

        AppRun.tap(AppRun.view(root(main), "iv_search"));
        assertTrue(AppRun.waitFor(() -> showing(SearchDialog.class) != null, 5000));
        SearchDialog byId = showing(SearchDialog.class);
        ((EditText) in(byId, "ed_account")).setText("" + found);
        AppRun.tap(in(byId, "tv_search"));
        Activity profile = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(profile), profile instanceof UserDetailNewActivity);
        // The profile screen must be opened for exactly the id searched, with -1 as the default
        // should the extra be absent.
        assertEquals(found, profile.getIntent().getIntExtra("profile_user_id", -1));
    }

    /** The search's error path: an ID that no one has finds no one, and no profile opens. */
    @Test
    public void aSearchForAnUnknownIdFindsNoOne() throws Exception {
        AppRun.server();
        SocialArea.person(AppRun.server(), "13900001835", "无果君", 1);
        Activity main = AppRun.signIn("13900001835");
        // No list is awaited in this test, so the search icon being shown marks the main screen as
        // ready.
        assertTrue(AppRun.waitFor(() -> AppRun.view(root(main), "iv_search") != null && AppRun.view(root(main), "iv_search").isShown(), 8000));
        AppRun.tap(AppRun.view(root(main), "iv_search"));
        assertTrue(AppRun.waitFor(() -> showing(SearchDialog.class) != null, 5000));
        SearchDialog search = showing(SearchDialog.class);
        ((EditText) in(search, "ed_account")).setText("99999999");
        AppRun.tap(in(search, "tv_search"));
        // The search must end in the app's "user does not exist" toast.
        assertTrue(AppRun.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // No activity follows main, and the dialog stays open for another try.
        assertNull(AppRun.next(main));
        assertTrue(search.isShowing());
    }
}
