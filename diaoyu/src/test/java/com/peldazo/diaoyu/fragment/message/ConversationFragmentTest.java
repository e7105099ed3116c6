/*
 * Robolectric test of the IM conversation list on the Messages tab, driven through the ImStandIn
 * stub. It logs a new member in, receives a message from another IM user, and checks that the list
 * row and the unread badge on the tab react. It then opens the chat, answers it, and sees the
 * badge return to its count from before the message. The menu helper long-presses the first row
 * and returns the popup's list, which is used first to pin and then to delete the chat.
 */
package com.peldazo.diaoyu.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.peldazo.diaoyu.AppRun;
import com.peldazo.diaoyu.chat.ChatActivity;

import java.util.List;

import local.stubs.im.ImStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import q.rorbin.badgeview.QBadgeView;

/** IM chats on the Messages tab, the unread badge, a chat both ways, pin and delete. */
@RunWith(RobolectricTestRunner.class)
public class ConversationFragmentTest {
    @Test
    public void chatsArriveOpenAnswerPinAndDelete() throws Exception {
        // The IM account name is "weilian" followed by the new member's id, and the stub's
        // messages are checked against this name.
        String me = "weilian" + AppRun.member("私聊的钓友");
        ImStandIn.login(me);
        Activity main = AppRun.main("ni_msg");
        View root = main.getWindow().getDecorView();
        AppRun.tapText(root, "私信");
        // The badge is taken as the second child of the ni_msg button's parent.
        QBadgeView badge = (QBadgeView) ((ViewGroup) AppRun.view(root, "ni_msg").getParent()).getChildAt(1);
        // The starting count is kept because the badge may already show unread items, so the
        // checks compare against before instead of zero.
        int before = badge.getBadgeNumber();
        ImStandIn.receive("weilian1003", "晚上去钓鱼吗");
        assertTrue(AppRun.shows(main, "晚上去钓鱼吗"));
        assertTrue(AppRun.waitFor(() -> badge.getBadgeNumber() == before + 1, AppRun.WAIT));

        // The conversation list is the first child of the first child of conversation_layout.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) AppRun.view(root, "conversation_layout")).getChildAt(0)).getChildAt(0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity chat = AppRun.waitForNext(main, AppRun.WAIT);
        // The chat shows the received line as "<sender>: <text>".
        assertTrue(chat instanceof ChatActivity && AppRun.shows(chat, "weilian1003: 晚上去钓鱼吗"));
        ViewGroup input = (ViewGroup) ((ViewGroup) AppRun.view(chat, "chat_layout")).getChildAt(1);
        ((EditText) input.getChildAt(0)).setText("好啊，老地方见");
        input.getChildAt(1).performClick();
        List<ImStandIn.Message> sent = ImStandIn.messages("weilian1003", false);
        // Only the last message the stub holds for that user is checked, and it must come from me
        // with the typed text.
        assertEquals(me + " 好啊，老地方见", sent.get(sent.size() - 1).sender + " " + sent.get(sent.size() - 1).text);
        // Reading the chat must clear its unread message, bringing the badge back to before.
        assertTrue(AppRun.waitFor(() -> badge.getBadgeNumber() == before, AppRun.WAIT));
        chat.finish();

        // Menu position 0 pins the chat.
        menu(list).performItemClick(null, 0, 0);   // 置顶聊天
        assertTrue(AppRun.waitFor(() -> ImStandIn.conversations().get(0).top, AppRun.WAIT));
        ListView again = menu(list);
        // The menu is built again after pinning, and its first entry must now offer to unpin.
        assertTrue(AppRun.texts(again.getAdapter().getView(0, null, again)).contains("取消置顶"));
        // Menu position 1 deletes the chat, which must empty both the stub's conversations and the
        // list.
        again.performItemClick(null, 1, 1);   // 删除聊天
        assertTrue(AppRun.waitFor(() -> ImStandIn.conversations().isEmpty() && list.getCount() == 0, AppRun.WAIT));
    }

    /** Long-presses the first conversation and answers the menu that pops up. */
    private static ListView menu(ListView list) {
        // Waits for a row to exist, because the long-press is given the list's first child view.
        AppRun.waitFor(() -> list.getChildCount() > 0, AppRun.WAIT);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        // Robolectric's shadow of the application hands back the popup window opened last.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return (ListView) AppRun.view(pop.getContentView(), "pop_menu_list");
    }
}
