/*
 * Tests the notices entry of the chat tab. Two notices are sent into separate SYSTEM channels, and
 * the notices row counts them. The notices screen lists each channel's latest notice. Opening a
 * channel and then leaving it marks that channel read, and one-tap read clears the channel that is
 * left. notice builds a message from JSON bytes, and unread reads one channel's unread count from
 * the IM client.
 */
package com.pelsalio.moyuapp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.bean.message.OfficialMessageBean;
import com.pelsalio.moyuapp.ui.message.activity.notify.NotifyDetailActivity;
import com.pelsalio.moyuapp.ui.message.activity.notify.NotifyMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import local.stubs.rong.RongStandIn;

/** The notices screen's channels with their latest notice and badge, one-tap read, and a channel's history (read on leaving). */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    /**
     * UTF-8 is named explicitly, so the bytes do not depend on the platform's default charset.
     */
    static OfficialMessageBean notice(String json) {
        return new OfficialMessageBean(json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Same pattern as MessageTabTest.unread, but for one SYSTEM conversation; -1 means an error or
     * no answer within a second.
     */
    static int unread(String channel) {
        int[] n = {-1};
        RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.SYSTEM, channel, new RongIMClient.ResultCallback<Integer>() {
            @Override public void onSuccess(Integer c) { n[0] = c; }
            @Override public void onError(RongIMClient.ErrorCode e) { }
        });
        AppRun.waitFor(() -> n[0] >= 0, 1000);
        return n[0];
    }

    @Test
    public void channelsShowTheirNoticesAndAreRead() throws Exception {
        Activity main = MessageTabTest.openChatTab("13800000005", "moyu_10005");
        // Each notice goes to its own SYSTEM target, system and verify, which the later unread
        // checks read separately.
        RongStandIn.sendAs(Conversation.ConversationType.SYSTEM, "system", "moyu_10005",
                notice("{\"msg_type\":\"1\",\"title\":\"系统通知\",\"text\":\"欢迎来到平台\",\"jump_info\":{\"jump_type\":\"1\",\"jump_text\":\"看看规则\",\"jump_link\":\"/page/rule\"}}"), null);
        RongStandIn.sendAs(Conversation.ConversationType.SYSTEM, "verify", "moyu_10005",
                notice("{\"msg_type\":\"3\",\"title\":\"申请验证\",\"text\":\"糖糖申请查看你的微信\"}"), null);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) AppRun.view(main.getWindow().getDecorView(), "rv_message");
        // The notices row counts them.
        assertTrue(AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && AppRun.texts(list.findViewHolderForAdapterPosition(0).itemView).contains("2"), 5000));
        assertTrue(AppRun.tapText(list, "系统消息"));
        Activity notices = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(notices), notices instanceof NotifyMsgActivity);
        View root = notices.getWindow().getDecorView();
        assertTrue(AppRun.texts(root).toString(), AppRun.waitFor(() -> AppRun.texts(root).containsAll(
                List.of("消息通知", "系统消息", "系统通知", "申请验证", "一键已读")), 5000));
        // The system channel's badge is visible here; the last step expects it GONE.
        assertEquals(View.VISIBLE, AppRun.view(root, "tv_system_count").getVisibility());

        // A channel's history; leaving it marks the channel read.
        AppRun.view(root, "layout_verity").performClick();
        Activity detail = AppRun.waitForNext(notices, 5000);
        assertTrue(String.valueOf(detail), detail instanceof NotifyDetailActivity);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("糖糖申请查看你的微信"), 5000));
        // Showing the history alone leaves the count at 1; only leaving the screen marks the
        // channel read.
        assertEquals(1, unread("verify"));
        detail.onBackPressed();
        assertEquals(0, unread("verify"));

        // 一键已读 clears the rest.
        AppRun.waitFor(() -> false, 600);
        // The wait just before this has a condition that never holds, so it only lets time pass;
        // the click must then clear the system channel and hide its badge.
        AppRun.view(root, "tv_read").performClick();
        assertTrue(AppRun.waitFor(() -> unread("system") == 0 && AppRun.view(root, "tv_system_count").getVisibility() == View.GONE, 5000));
    }
}
