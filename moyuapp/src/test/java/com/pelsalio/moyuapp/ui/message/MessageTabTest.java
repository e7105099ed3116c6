/*
 * Tests the main screen's chat tab. Messages and a draft fed into RongStandIn build the
 * conversation list, and the list's more menu marks everything read or deletes everything. A host
 * can also greet recommended men in one step. openChatTab is the shared entry point that the other
 * message tests also call. first is a depth-first search for a view of a given type, and unread is
 * a blocking read of the total unread count.
 */
package com.pelsalio.moyuapp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.message.activity.notify.NotifyMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import local.stubs.rong.RongStandIn;

/** The chat tab's three pages, the conversation list with summaries, badges and drafts, and its "…" menu. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    /**
     * Signs in with phone, waits until the IM client reports im signed in, taps the tab, and waits
     * for the three page titles; each wait fails the calling test through an assertion instead of
     * returning null.
     */
    static Activity openChatTab(String phone, String im) throws Exception {
        Activity main = AppRun.signIn(phone);
        assertTrue(AppRun.waitFor(() -> AppRun.imSignedIn(im), 5000));
        View root = main.getWindow().getDecorView();
        // the tab bar's 聊天 (a home card's 聊天 button would start a chat with that person)
        assertTrue(AppRun.waitFor(() -> AppRun.tapText(AppRun.view(root, "mtab_layout"), "聊天"), 5000));
        assertTrue("the three pages", AppRun.waitFor(() -> AppRun.texts(root).containsAll(List.of("消息", "通话", "亲密关系")), 5000));
        return main;
    }

    @Test
    public void conversationsShowSummariesAndBadgesAndTheMenuReadsOrDeletesAll() throws Exception {
        Activity main = openChatTab("13800000005", "moyu_10005");
        View decor = main.getWindow().getDecorView(), root = AppRun.view(decor, "rv_message");
        // Two messages from moyu_10001 give that row the latest text 在吗 and a badge of 2;
        // moyu_10002 gets one message and then a draft, so its row shows the draft instead of the
        // message.
        RongStandIn.receive("moyu_10001", TextMessage.obtain("你好呀"));
        RongStandIn.receive("moyu_10001", TextMessage.obtain("在吗"));
        RongStandIn.receive("moyu_10002", TextMessage.obtain("晚上好"));
        RongIMClient.getInstance().saveTextMessageDraft(Conversation.ConversationType.PRIVATE, "moyu_10002", "明天见", null);
        // Rows: name (from the server for peers not cached yet), latest message or draft, unread badge; the notices row on top.
        assertTrue(AppRun.texts(root).toString(), AppRun.waitFor(() -> AppRun.texts(root).containsAll(
                List.of("系统消息", "小雨", "在吗", "2", "晴天", "[草稿]明天见")), 8000));

        // The menu is a PopupWindow, so it is reached as the application shadow's latest popup,
        // not through the activity's view tree.
        AppRun.view(decor, "iv_msg_more").performClick();
        PopupWindow more = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(more);
        AppRun.view(more.getContentView(), "tv_read").performClick();
        // Both the client's total must reach 0 and the badge text 2 must vanish from the list.
        assertTrue(AppRun.waitFor(() -> unread() == 0 && !AppRun.texts(root).contains("2"), 5000));

        AppRun.waitFor(() -> false, 600); // a person's next tap
        AppRun.view(decor, "iv_msg_more").performClick();
        AppRun.view(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "tv_del").performClick();
        // Delete-all must remove both peer rows, while the notices row 系统消息 stays, as the next
        // assertion checks.
        boolean gone = AppRun.waitFor(() -> !AppRun.texts(root).contains("小雨") && !AppRun.texts(root).contains("晴天"), 5000);
        assertTrue(AppRun.texts(root).toString(), gone);
        assertTrue(AppRun.texts(root).contains("系统消息"));

        // A new message brings its conversation back; a tap on the row opens that chat, the notices row opens the notices.
        RongStandIn.receive("moyu_10003", TextMessage.obtain("嗨"));
        // A message arriving after the delete brings back a row for moyu_10003, shown by the name
        // 糖糖; the longer wait covers the name lookup.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).contains("糖糖"), 8000));
        assertTrue(AppRun.tapText(root, "糖糖"));
        Activity chat = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        // The row passes the peer's account to the chat as the im_account extra.
        assertEquals("moyu_10003", chat.getIntent().getStringExtra("im_account"));
        // The chat is finished so that the next activity taken from main is the one the notices
        // row opens.
        chat.finish();
        assertTrue(AppRun.tapText(root, "系统消息"));
        assertTrue(AppRun.waitForNext(main, 5000) instanceof NotifyMsgActivity);
    }

    @Test
    public void aHostGreetsTheRecommendedMenAtOnce() throws Exception {
        Activity main = openChatTab("13800000003", "moyu_10003");
        // popLists is reset in finally, so the flag does not carry over into later tests that use
        // the same server.
        AppRun.server().popLists = true; // the server now offers online men to greet
        try {
            View accost = AppRun.view(main.getWindow().getDecorView(), "tv_accost");
            assertTrue(AppRun.waitFor(() -> accost.isShown(), 5000));
            accost.performClick();
            // a fresh start's youth-mode pop shows too: the greeting dialog is the one with a text field
            android.app.Dialog[] greet = new android.app.Dialog[1];
            assertTrue(AppRun.waitFor(() -> {
                for (android.app.Dialog x : org.robolectric.shadows.ShadowDialog.getShownDialogs())
                    if (x.isShowing() && first(x.getWindow().getDecorView(), android.widget.EditText.class) != null) greet[0] = x;
                return greet[0] != null;
            }, 5000));
            View d = greet[0].getWindow().getDecorView();
            android.widget.EditText text = first(d, android.widget.EditText.class);
            // A single space counts as empty, so sending is refused with the same toast as an
            // empty field.
            text.setText(" ");
            AppRun.tapText(d, "发送");
            assertEquals("请输入内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            text.setText("哥哥好，交个朋友吧");
            AppRun.tapText(d, "发送");
            // The toast's number of greeted men is not fixed; any run of digits is accepted.
            assertTrue(AppRun.waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).matches("已向\\d+人打招呼"), 5000));
        } finally {
            AppRun.server().popLists = false;
        }
    }

    /**
     * Searches depth-first in child order, returns v itself when it matches, and returns null when
     * nothing at or below v matches.
     */
    static <T> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T f = first(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }

    static int unread() {
        int[] n = {-1};
        // The callback may run later, so its result goes into an array and the method waits up to
        // a second; -1 comes back on error or when no answer arrives in time.
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override public void onSuccess(Integer c) { n[0] = c; }
            @Override public void onError(RongIMClient.ErrorCode e) { }
        });
        AppRun.waitFor(() -> n[0] >= 0, 1000);
        return n[0];
    }
}
