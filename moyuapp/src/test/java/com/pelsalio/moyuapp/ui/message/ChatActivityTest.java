/*
 * Tests a one-to-one chat through the IM and its `ChatAdapter`. `openChat` lets the peer write
 * first and opens that row from the chat tab. `send`, `adapter`, `last` and `sent` drive and
 * inspect the chat. `menu` long-presses a row and records the context-menu item ids the row
 * offers, which the tests then pass to `onContextItemSelected` as `RoboMenuItem`s. Judged by what
 * each id does here, 6 copies, 1 deletes, 4 recalls and 2 resends. The main test covers paging,
 * time headers, emoji, recalls both ways, deletion, a block and resend, and the draft. The second
 * test checks blank sends and the recall window.
 */
package com.pelsalio.moyuapp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ContextMenu;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.bean.message.Message;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import local.stubs.rong.RongStandIn;

/** A chat's text and emoji both ways, time headers, sending/failed states, the long-press menu, older history and the draft. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * IM accounts of the signed-in user and the peer in the main test.
     */
    static final String ME = "moyu_10006", PEER = "moyu_10002";

    /** Signs in, lets the peer write first, and opens that chat from the chat tab's list. */
    static ChatActivity openChat(String phone, String me, String peer, String peerName, String first) throws Exception {
        // Opens the chat tab for `phone` as `me`, then continues as the overload below does.
        return openChat(MessageTabTest.openChatTab(phone, me), peer, peerName, first);
    }

    /** From the chat tab of main: the peer writes, and a tap on its row opens the chat. */
    static ChatActivity openChat(Activity main, String peer, String peerName, String first) throws Exception {
        View list = AppRun.view(main.getWindow().getDecorView(), "rv_message");
        // The peer's first message is what makes its row appear in the list, found by name within
        // 8 s.
        RongStandIn.receive(peer, TextMessage.obtain(first));
        assertTrue(AppRun.texts(list).toString(), AppRun.waitFor(() -> AppRun.texts(list).contains(peerName), 8000));
        assertTrue(AppRun.tapText(list, peerName));
        Activity chat = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        return (ChatActivity) chat;
    }

    /**
     * Sets the input and clicks send; it does not wait, so callers poll `sent` or the screen
     * afterwards.
     */
    static void send(Activity chat, String text) {
        View root = chat.getWindow().getDecorView();
        ((EditText) AppRun.view(root, "input")).setText(text);
        AppRun.view(root, "btn_send").performClick();
    }

    static ChatAdapter adapter(Activity chat) {
        return (ChatAdapter) ((RecyclerView) AppRun.view(chat.getWindow().getDecorView(), "rv_chat_list")).getAdapter();
    }

    /**
     * The newest message in the adapter, or null when the chat is empty.
     */
    static Message last(Activity chat) {
        List<Message> all = adapter(chat).getDatas();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /**
     * Counts sent messages that are text with exactly this content; a count of 1 shows the text
     * went out once.
     */
    static long sent(String text) {
        return RongStandIn.sent().stream().filter(m -> m.getContent() instanceof TextMessage && text.equals(((TextMessage) m.getContent()).getContent())).count();
    }

    /** The long-press menu of the row at index (its item ids), as the row builds it. */
    static List<Integer> menu(Activity chat, int index) {
        RecyclerView rv = (RecyclerView) AppRun.view(chat.getWindow().getDecorView(), "rv_chat_list");
        // Adapter positions run one ahead of the data index, so row `index` sits at position
        // `index + 1`. Scrolling there first makes its view holder exist.
        rv.scrollToPosition(index + 1);
        AppRun.waitFor(() -> rv.findViewHolderForAdapterPosition(index + 1) != null, 2000);
        ChatAdapter.ChatViewHolder holder = (ChatAdapter.ChatViewHolder) rv.findViewHolderForAdapterPosition(index + 1);
        // The long press selects this row, so a later `onContextItemSelected` acts on it.
        holder.rightMessage.performLongClick();
        List<Integer> ids = new ArrayList<>();
        // The proxy only records the id argument of each four-argument `add` and returns null for
        // every call, so no real menu is built.
        ContextMenu m = (ContextMenu) Proxy.newProxyInstance(ContextMenu.class.getClassLoader(), new Class<?>[]{ContextMenu.class}, (p, method, args) -> {
            if (method.getName().equals("add") && args.length == 4) ids.add((Integer) args[1]);
            return null;
        });
        // Calls the holder's menu builder directly with a null menu info, giving the ids in the
        // order the row adds them.
        holder.onCreateContextMenu(m, holder.itemView, null);
        return ids;
    }

    @Test
    public void textGoesBothWaysWithStatesMenuHistoryAndDraft() throws Exception {
        // 30 messages wait in the chat; the screen shows the newest page and a pull brings the older ones. The IM keeps what
        // earlier tests sent between the two (ChatTopicsTest's greeting), so the chat is emptied first.
        Activity main = MessageTabTest.openChatTab("13800000006", ME);
        // The conversation is emptied so the count below starts from exactly what this test puts
        // in.
        RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, PEER, null);
        // 29 older messages plus the opening one make 30 in all.
        for (int i = 1; i <= 29; i++) RongStandIn.sendAs(PEER, ME, TextMessage.obtain("旧消息" + i), null);
        ChatActivity chat = openChat(main, PEER, "晴天", "你好，在吗");
        View root = chat.getWindow().getDecorView();
        boolean shown = AppRun.waitFor(() -> AppRun.texts(root).contains("你好，在吗"), 5000);
        assertTrue(AppRun.texts(root).toString(), shown);
        // Only part of the 30 loads at first; the refresh below must bring the total to exactly
        // 30.
        int page = adapter(chat).getDataSize();
        assertTrue("a page: " + page, page < 30);
        // The refresh listener is read by reflection and called directly, in place of a pull
        // gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(AppRun.view(root, "refreshLayout"))).onRefresh();
        assertTrue(AppRun.waitFor(() -> adapter(chat).getDataSize() == 30, 5000));
        // Messages are ordered oldest first. Extra "1" marks a row with a time header and "0" one
        // without, so the second message shares the first one's header.
        assertEquals("旧消息1", ((TextMessage) adapter(chat).getDatas().get(0).getMessage().getContent()).getContent());
        assertTrue("the first message has its time header", "1".equals(adapter(chat).getDatas().get(0).getMessage().getExtra()));
        assertEquals("0", adapter(chat).getDatas().get(1).getMessage().getExtra());

        // Text with emoji out, a reply in.
        send(chat, "你好😀");
        assertTrue(AppRun.waitFor(() -> sent("你好😀") == 1 && AppRun.texts(root).contains("你好😀"), 5000));
        // A successful send clears the input box.
        assertEquals("", ((EditText) AppRun.view(root, "input")).getText().toString());
        io.rong.imlib.model.Message reply = RongStandIn.receive(PEER, TextMessage.obtain("很高兴认识你"));
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).contains("很高兴认识你"), 5000));
        // The peer recalls it: the row becomes the recall notice.
        int theirs = adapter(chat).getDataSize() - 1;
        RongStandIn.recallAs(reply);
        assertTrue(AppRun.waitFor(() -> adapter(chat).getDatas().get(theirs).getMessage().getContent() instanceof io.rong.message.RecallNotificationMessage, 5000));
        assertEquals("对方撤回了一条消息", adapter(chat).getDatas().get(theirs).getSummary());

        // Copy, then recall my own message within a minute: the row turns into the recall notice.
        send(chat, "发错了");
        assertTrue(AppRun.waitFor(() -> sent("发错了") == 1 && last(chat) != null && last(chat).isSelf(), 5000));
        int mine = adapter(chat).getDataSize() - 1;
        // One's own fresh message offers copy, delete and recall, in that order.
        assertEquals(List.of(6, 1, 4), menu(chat, mine));
        chat.onContextItemSelected(new RoboMenuItem(6));
        assertEquals("发错了", ((ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        chat.onContextItemSelected(new RoboMenuItem(4));
        assertTrue(AppRun.waitFor(() -> adapter(chat).getDatas().get(mine).getMessage().getContent() instanceof io.rong.message.RecallNotificationMessage, 5000));
        assertEquals("你撤回了一条消息", adapter(chat).getDatas().get(mine).getSummary());

        // Delete a message.
        int before = adapter(chat).getDataSize();
        // Long-pressing the last row first makes item 1 delete that row.
        menu(chat, before - 1);
        chat.onContextItemSelected(new RoboMenuItem(1));
        assertTrue(AppRun.waitFor(() -> adapter(chat).getDataSize() == before - 1, 5000));

        // The peer blocks me: the message fails (error mark, toast); once unblocked, resend delivers it.
        RongStandIn.blacklist(PEER, ME);
        send(chat, "还在吗");
        assertTrue(AppRun.waitFor(() -> last(chat) != null && last(chat).isSendFail(), 5000));
        assertEquals("对方已把你拉黑，消息发送失败", ShadowToast.getTextOfLatestToast());
        int failed = adapter(chat).getDataSize() - 1;
        RecyclerView rv = (RecyclerView) AppRun.view(root, "rv_chat_list");
        rv.scrollToPosition(failed + 1);
        AppRun.waitFor(() -> rv.findViewHolderForAdapterPosition(failed + 1) != null, 2000);
        assertEquals(View.VISIBLE, ((ChatAdapter.ChatViewHolder) rv.findViewHolderForAdapterPosition(failed + 1)).error.getVisibility());
        // A failed message offers resend (2) instead of recall (4).
        assertEquals(List.of(6, 1, 2), menu(chat, failed));
        RongStandIn.unblock(PEER, ME);
        chat.onContextItemSelected(new RoboMenuItem(2));
        assertTrue(AppRun.waitFor(() -> sent("还在吗") == 1 && !last(chat).isSendFail(), 5000));
        // The resend reuses the failed row rather than adding one, so the count is unchanged.
        assertEquals(failed + 1, adapter(chat).getDataSize());

        // The draft is kept when leaving, and shows again on return.
        ((EditText) AppRun.view(root, "input")).setText("下次再聊");
        // Leaving saves the draft, and an activity rebuilt from the same intent shows it again.
        chat.onBackPressed();
        ChatActivity again = (ChatActivity) org.robolectric.Robolectric.buildActivity(ChatActivity.class, chat.getIntent()).setup().get();
        assertTrue(AppRun.waitFor(() -> "下次再聊".equals(((EditText) AppRun.view(again.getWindow().getDecorView(), "input")).getText().toString()), 5000));
    }

    @Test
    public void anEmptyMessageIsNotSentAndNoRecallIsOfferedAfterAMinute() throws Exception {
        ChatActivity chat = openChat("13800000005", "moyu_10005", "moyu_10004", "可乐", "哈喽");
        int sentBefore = RongStandIn.sent().size();
        // Blank and empty input send nothing; the 500 ms wait gives a wrong send time to show up
        // in the count.
        send(chat, "   ");
        send(chat, "");
        AppRun.waitFor(() -> false, 500);
        assertEquals(sentBefore, RongStandIn.sent().size());

        send(chat, "一分钟前");
        assertTrue(AppRun.waitFor(() -> sent("一分钟前") == 1 && last(chat) != null && last(chat).isSelf(), 5000));
        int i = adapter(chat).getDataSize() - 1;
        // Backdating the send time by 61 s puts the message past the 60 s recall window, so recall
        // is no longer offered but delete still is.
        last(chat).getMessage().setSentTime(System.currentTimeMillis() - 61_000);
        List<Integer> ids = menu(chat, i);
        assertFalse("no recall after 60 s: " + ids, ids.contains(4));
        assertTrue(ids.contains(1));
    }
}
