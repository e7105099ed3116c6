/*
 * Drives one long scenario across several screens of the message area. A greeting text is added in
 * the greeting settings. A chat then shows topic chips and a quick-topic dialog, which must offer
 * that same greeting. Last, a chat opened with an auto_bean extra sends its greeting by itself.
 * Every send is checked against the messages RongStandIn records, so the parts must run in this
 * order: the dialog check depends on the greeting added first. sentTo counts matching text sends,
 * and topicDialog finds the dialog's fragment.
 */
package com.pelsalio.moyuapp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.eventbean.ChatAutoBean;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.message.activity.EditTextSHActivity;
import com.pelsalio.moyuapp.ui.message.activity.SayHelloSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import local.stubs.rong.RongStandIn;

/** A greeting set in the greeting settings, the topic chips, the quick-topic dialog's tabs, and the automatic greeting. */
@RunWith(RobolectricTestRunner.class)
public class ChatTopicsTest {
    @Test
    public void greetingsTopicsAndAutoGreet() throws Exception {
        // Signs in as this test's own account and lands on the chat tab; the returned main
        // activity is the parent for the chats started later.
        Activity main = MessageTabTest.openChatTab("13800000006", "moyu_10006");
        // 设置 → 文字招呼: an empty greeting is refused, a text is added (and listed).
        Activity settings = Robolectric.buildActivity(SayHelloSettingActivity.class).setup().get();
        View s = settings.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(s).containsAll(List.of("设置打招呼内容", "文字招呼", "暂未设置")), 5000));
        AppRun.view(s, "rrl_text").performClick();
        // The click starts the editor from the settings activity, so the editor is taken as the
        // next activity started from it rather than built directly.
        Activity edit = AppRun.waitForNext(settings, 5000);
        assertTrue(String.valueOf(edit), edit instanceof EditTextSHActivity);
        View e = edit.getWindow().getDecorView();
        // Tapping add while the field is still empty must raise the refusal toast before any text
        // is set.
        AppRun.view(e, "tv_add").performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) AppRun.view(e, "et_content")).setText("你好，交个朋友吧");
        AppRun.view(e, "tv_add").performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(e).contains("你好，交个朋友吧"), 5000));
        // Both the listed text and the toast are checked, so the add must have gone through, not
        // only been tried.
        assertEquals("已提交审核", ShadowToast.getTextOfLatestToast());
        edit.finish();
        settings.finish();

        // In a chat: a topic chip goes out once and the chips hide; the 话题 dialog offers the greeting set above.
        ChatActivity chat = ChatActivityTest.openChat(main, "moyu_10001", "小雨", "嗨");
        View root = chat.getWindow().getDecorView();
        // The chips arrive asynchronously, so the first chip's text is awaited before it is
        // tapped.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).contains("今天过得怎么样？"), 5000));
        assertTrue(AppRun.tapText(AppRun.view(root, "rv_topic"), "今天过得怎么样？"));
        assertTrue(AppRun.waitFor(() -> ChatActivityTest.sent("今天过得怎么样？") >= 1, 5000));
        // After one chip is sent, the chip list is GONE, not just INVISIBLE.
        assertEquals(View.GONE, AppRun.view(root, "rv_topic").getVisibility());
        AppRun.view(root, "iv_topic").performClick();
        // The dialog is a fragment, so it is looked up through the fragment manager until it
        // attaches.
        assertTrue(AppRun.waitFor(() -> topicDialog(chat) != null, 3000));
        View dialog = topicDialog(chat);
        assertTrue(AppRun.texts(dialog).toString(), AppRun.waitFor(() -> AppRun.texts(dialog).containsAll(List.of("打招呼", "常用", "你好，交个朋友吧")), 3000));
        // The baseline is the count already recorded, not zero, so the later check only needs the
        // count to grow.
        long before = sentTo("moyu_10001", "你好，交个朋友吧");
        // The condition never holds, so this call only lets its time limit pass before the next
        // tap.
        AppRun.waitFor(() -> false, 600); // a person's next tap
        assertTrue(AppRun.tapText(AppRun.view(dialog, "view_pager"), "你好，交个朋友吧"));
        assertTrue(AppRun.waitFor(() -> sentTo("moyu_10001", "你好，交个朋友吧") > before, 5000));

        // Opened with automatic greetings (as the profile's chat button does), the chat sends them.
        List<ChatAutoBean> auto = new ArrayList<>(List.of(new Gson().fromJson("{\"msg_type\":\"text\",\"content\":\"看了你的资料，想认识你\"}", ChatAutoBean.class)));
        // The chat reads its automatic greetings from the auto_bean extra; here that is a one-item
        // list holding a text greeting parsed from JSON.
        Bundle b = new Bundle();
        b.putSerializable("auto_bean", (Serializable) auto);
        // Built directly with an intent carrying im_account and the bundle, rather than reached by
        // a tap; nothing later taps in this chat.
        Robolectric.buildActivity(ChatActivity.class, new Intent(main, ChatActivity.class).putExtra("im_account", "moyu_10002").putExtras(b)).setup();
        // Passes only when a recorded send targets moyu_10002 with a TextMessage whose content
        // equals the greeting exactly.
        assertTrue(AppRun.waitFor(() -> RongStandIn.sent().stream().anyMatch(m -> "moyu_10002".equals(m.getTargetId())
                && m.getContent() instanceof io.rong.message.TextMessage && "看了你的资料，想认识你".equals(((io.rong.message.TextMessage) m.getContent()).getContent())), 5000));
    }

    /**
     * Counts recorded sends whose target equals im and whose content is a TextMessage with exactly
     * this text; other targets and message types never count, and the result is 0 when none match.
     */
    static long sentTo(String im, String text) {
        return RongStandIn.sent().stream().filter(m -> im.equals(m.getTargetId()) && m.getContent() instanceof io.rong.message.TextMessage
                && text.equals(((io.rong.message.TextMessage) m.getContent()).getContent())).count();
    }

    /** The quick-topic dialog's view, while it shows. */
    static View topicDialog(ChatActivity chat) {
        // Returns the view of the first attached QuickTopicDialog, or null when none is attached;
        // it can also be null while that fragment has no view yet.
        androidx.fragment.app.Fragment f = chat.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof com.pelsalio.moyuapp.dialog.QuickTopicDialog).findFirst().orElse(null);
        return f == null ? null : f.getView();
    }
}
