/*
 * Signs in a man against the test server and checks the feed's accost path and the pop dialogs
 * shown at sign-in. row() finds a bound RecyclerView row by a name it shows, so a tap lands on
 * that row's own ll_chat button. The first test uses up the free accosts on the server side before
 * sign-in, so the feed's next accost costs a gift; the second turns server.popLists on and resets
 * it in finally. Sent greetings are checked against the messages recorded by RongStandIn.
 */
package com.pelsalio.moyuapp.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.ui.message.activity.SayHelloSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import local.stubs.moyu.MoyuServer;
import local.stubs.moyu.SocialArea;
import local.stubs.rong.RongStandIn;

/** The accost and greeting dialogs: from the main screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GreetingTest {
    static View root(Activity a) { return a.getWindow().getDecorView(); }

    /** The showing dialog of this class, if any. */
    static <D extends Dialog> D showing(Class<D> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    static View in(Dialog d, String id) { return AppRun.view(d.getWindow().getDecorView(), id); }

    /** The first list row under root (in any list) that shows this text. */
    static View row(View root, String text) {
        // Only rows currently bound as children are searched, not items the adapter has yet to
        // bind; the first matching row is returned.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int k = 0; k < list.getChildCount(); k++) if (AppRun.texts(list.getChildAt(k)).contains(text)) return list.getChildAt(k);
        } else if (root instanceof ViewGroup && root.isShown()) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                View r = row(((ViewGroup) root).getChildAt(k), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The feed's accost: free ones used up, it costs a gift (confirmed in the gift dialog); without coins the note leads to paying. */
    @Test
    public void aGiftAccostFromTheFeedThenTheNoteToPayWhenCoinsRunOut() throws Exception {
        MoyuServer server = AppRun.server();
        // "_coins" 10 gives the user 10 coins; the gift costs "10金币", so one accost leaves 0, as
        // asserted below.
        int me = SocialArea.person(server, "13900001830", "搭讪君", 1, "_coins", 10);
        // Three accosts made on the server for this user, to hosts 10002 to 10004, spend the free
        // ones before the app starts.
        for (String host : new String[]{"10002", "10003", "10004"}) SocialArea.act(server, "13900001830", "chat/accost", "chat_user_id", host);
        Activity main = AppRun.signIn("13900001830");
        assertTrue(AppRun.waitFor(() -> row(root(main), "小雨") != null, 8000));
        AppRun.tap(AppRun.view(row(root(main), "小雨"), "ll_chat"));
        assertTrue(AppRun.waitFor(() -> showing(AccostDialog.class) != null, 5000));
        AccostDialog gift = showing(AccostDialog.class);
        assertTrue(AppRun.texts(gift.getWindow().getDecorView()).contains("10金币"));
        AppRun.tap(in(gift, "tv_sure"));
        // Success means both that the gift dialog has closed and that the latest toast is the
        // success text.
        assertTrue(AppRun.waitFor(() -> !gift.isShowing() && "搭讪成功!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // field reads the user's coin count back from the server as a string.
        assertEquals("0", SocialArea.field(server, me, "_coins"));

        // With no coins left, accosting 可乐 must show the note instead of the gift dialog.
        AppRun.tap(AppRun.view(row(root(main), "可乐"), "ll_chat"));
        assertTrue(AppRun.waitFor(() -> showing(AccostNoteDialog.class) != null, 5000));
        AccostNoteDialog note = showing(AccostNoteDialog.class);
        AppRun.tap(in(note, "tv_to_pay"));
        // Paying opens PayDialog and closes the note.
        assertTrue(AppRun.waitFor(() -> showing(PayDialog.class) != null && !note.isShowing(), 5000));
    }

    /** The man's accost pop greets the online hosts for free (the app sends the greetings); the luck match asks for a greeting first. */
    @Test
    public void theManAccostGreetsAndTheLuckMatchAsksForAGreeting() throws Exception {
        MoyuServer server = AppRun.server();
        SocialArea.person(server, "13900001831", "一键君", 1);
        // popLists makes the server send the data that opens both pop dialogs; it is reset in
        // finally so other tests get the default.
        server.popLists = true;
        try {
            Activity main = AppRun.signIn("13900001831");
            assertTrue(AppRun.waitFor(() -> showing(ManAccostDialog.class) != null && showing(LuckPiPeiDialog.class) != null, 8000));
            ManAccostDialog accost = showing(ManAccostDialog.class);
            RecyclerView people = (RecyclerView) in(accost, "rv_list");
            // Waits until rows are bound, the 小雨 row is there and tv_text holds exactly one text,
            // so the greeting read next is unambiguous.
            assertTrue(AppRun.waitFor(() -> people.getChildCount() > 0 && row(people, "小雨") != null
                    && AppRun.texts(in(accost, "tv_text")).size() == 1, 5000));
            // The greeting is read before sending, so the sent message can be matched word for
            // word.
            String words = AppRun.texts(in(accost, "tv_text")).get(0);
            AppRun.tap(in(accost, "tv_accost"));
            assertTrue(AppRun.waitFor(() -> !accost.isShowing() && showing(ConfirmDialog.class) != null, 5000));
            // the storage note before sending: without it only the texts go, which is all this greeting has
            AppRun.tap(in(showing(ConfirmDialog.class), "tv_moy_dialog_cancel"));
            // A text message carrying those words must have gone to target moyu_10001.
            assertTrue(AppRun.waitFor(() -> greeted("moyu_10001", words), 8000));

            // The luck match dialog is still up after the accost dialog closes; its tv_dasan opens
            // the greeting settings screen.
            LuckPiPeiDialog luck = showing(LuckPiPeiDialog.class);
            AppRun.tap(in(luck, "tv_dasan"));
            Activity hello = AppRun.waitForNext(main, 5000);
            assertTrue(String.valueOf(hello), hello instanceof SayHelloSettingActivity);
        } finally {
            server.popLists = false;
        }
    }

    /**
     * True if any recorded sent message to that target is a TextMessage with exactly these words;
     * other message types are ignored.
     */
    static boolean greeted(String to, String words) {
        for (Message m : RongStandIn.sent())
            if (to.equals(m.getTargetId()) && m.getContent() instanceof TextMessage && words.equals(((TextMessage) m.getContent()).getContent())) return true;
        return false;
    }
}
