/*
 * Checks the chat screen's own parts and the cards the server pushes into a chat, with the IM
 * client and the app server answering inside the test. The first test covers the profile card's
 * follow button, the lock badges, the report form, and blocking then unblocking, checking toasts
 * and the client's blacklist. The second test feeds one message of each card type and asserts on
 * the texts each row shows. Steps wait on screen text or toasts. The card row is scrolled back
 * into view before each check, because new rows move the list away from it.
 */
package com.pelsalio.moyuapp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.bean.message.ClickHtmlBean;
import com.pelsalio.moyuapp.bean.message.CustomGiftBean;
import com.pelsalio.moyuapp.bean.message.SysNoMoneyBean;
import com.pelsalio.moyuapp.bean.message.SystemHeartBean;
import com.pelsalio.moyuapp.bean.message.SystemIdentifyBean;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.message.activity.UserReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.RongIMClient;
import io.rong.message.CommandMessage;
import local.stubs.rong.RongStandIn;

/** The chat header, the profile card with follow, the lock badges, the rules line, report and block; the server's cards in a chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatCardsTest {
    /**
     * The card beans are built from these bytes, so the Chinese text in the JSON is encoded as
     * UTF-8 to reach the rows intact.
     */
    static byte[] json(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Turns the client's callback into a plain answer. A one-slot array holds the result because
     * the anonymous class can only touch effectively final locals. If onError fires, or no answer
     * comes within 1 s, s[0] stays null and the method returns false.
     */
    static boolean blacklisted(String im) {
        RongIMClient.BlacklistStatus[] s = new RongIMClient.BlacklistStatus[1];
        RongIMClient.getInstance().getBlacklistStatus(im, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override public void onSuccess(RongIMClient.BlacklistStatus b) { s[0] = b; }
            @Override public void onError(RongIMClient.ErrorCode e) { }
        });
        AppRun.waitFor(() -> s[0] != null, 1000);
        return s[0] == RongIMClient.BlacklistStatus.IN_BLACK_LIST;
    }

    /** The peer's server sends content into the chat; it shows with these texts (the list follows the newest). */
    static void show(View root, io.rong.imlib.model.MessageContent content, String... texts) {
        // The sender id is fixed whatever chat is open, so the caller's chat must be with that
        // peer for the row to appear there.
        RongStandIn.receive("moyu_10004", content);
        // The failure message prints every text on screen, so a missing card text shows what was
        // there instead.
        assertTrue(AppRun.texts(root).toString(), AppRun.waitFor(() -> AppRun.texts(root).containsAll(java.util.List.of(texts)), 5000));
    }

    @Test
    public void headerCardFollowLocksReportAndBlock() throws Exception {
        ChatActivity chat = ChatActivityTest.openChat("13800000005", "moyu_10005", "moyu_10002", "晴天", "你好呀");
        View root = chat.getWindow().getDecorView();
        // Kept so that each check can scroll back to row 0, where the card is.
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) AppRun.view(root, "rv_chat_list");
        // The card (the list's first row): name, age, city, signature, tags, and 关注 (not followed yet); the intimacy in the header.
        assertTrue(AppRun.texts(root).toString(), AppRun.waitFor(() -> {
            // The scroll sits inside the polled condition and repeats on every poll, so rows that
            // arrive later cannot keep the card out of view.
            rv.scrollToPosition(0);
            return AppRun.texts(root).containsAll(java.util.List.of("0°C", "晴天", "上海市", "我是晴天，来聊聊天吧", "旅行 美食 ", "关注"));
        }, 5000));
        String rules = String.valueOf(((android.widget.TextView) AppRun.view(root, "tv_chat_hint")).getText());
        // The whole rules line is read, and both markers must appear in it.
        assertTrue(rules, rules.contains("《平台公约》") && rules.contains("举报"));

        // performClick calls the click listener directly, so neither a touch position nor the
        // scroll state matters.
        AppRun.view(root, "ll_card_attention").performClick();
        assertTrue(AppRun.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The list follows the newest (topics, messages), so the card is scrolled back to, as a person does.
        assertTrue(AppRun.waitFor(() -> {
            rv.scrollToPosition(0);
            View follow = AppRun.view(root, "ll_card_attention");
            // The null check covers a poll in which the card row is not bound and the view cannot
            // be found.
            return follow != null && follow.getVisibility() == View.GONE;
        }, 5000));

        // Voice calls unlock at 1°C: the badge shows and a tap explains it.
        assertEquals(View.VISIBLE, AppRun.view(root, "iv_call_sound_lock").getVisibility());
        // At 0°C only the voice badge shows, and sending images is not locked at this level.
        assertEquals(View.GONE, AppRun.view(root, "iv_send_image_lock").getVisibility());
        // The locked voice call icon still takes a tap, which opens a dialog explaining the lock.
        AppRun.view(root, "iv_sound_call").performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() != null
                && AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("邀请语音通话(未解锁)"), 3000));
        // Dismissed so the next dialog() check finds the menu and not this dialog.
        AppRun.dialog().dismiss();

        // "…" → 举报: a reason is needed, then the report is sent.
        AppRun.waitFor(() -> false, 600);
        // The always-false wait above only lets 600 ms pass before the more button is clicked.
        AppRun.view(root, "iv_more").performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() != null, 3000));
        AppRun.view(AppRun.dialog().getWindow().getDecorView(), "tv_report").performClick();
        // The report form opens as a new activity started from the chat.
        Activity report = AppRun.waitForNext(chat, 5000);
        assertTrue(String.valueOf(report), report instanceof UserReportActivity);
        View form = report.getWindow().getDecorView();
        AppRun.view(form, "tv_submit").performClick();
        // Read synchronously right after the click, because with no reason chosen the submit only
        // shows this toast.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) AppRun.view(form, "rg_reason")).check(2);
        // check(2) takes a view id, not a position, so it selects the button whose id is 2.
        AppRun.view(form, "tv_submit").performClick();
        // A successful report both shows a toast and finishes the report activity.
        assertTrue(AppRun.waitFor(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()) && report.isFinishing(), 5000));

        // "…" → 拉黑 (confirmed), then 移除拉黑.
        AppRun.waitFor(() -> false, 600);
        AppRun.view(root, "iv_more").performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() != null, 3000));
        // The same menu item serves for blocking and unblocking; its label changes with the state,
        // as the later wait for the unblock label shows.
        AppRun.view(AppRun.dialog().getWindow().getDecorView(), "tv_black").performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() != null && AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("确定拉黑对方么？"), 3000));
        // The view with this cancel id is the one that carries out the block here, as the toast
        // that follows shows.
        AppRun.view(AppRun.dialog().getWindow().getDecorView(), "tv_moy_dialog_cancel").performClick();
        assertTrue(AppRun.waitFor(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The block is also checked on the client's own blacklist, not only through the toast.
        assertTrue(blacklisted("moyu_10002"));
        AppRun.waitFor(() -> false, 600);
        AppRun.view(root, "iv_more").performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() != null && AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("移除拉黑"), 3000));
        AppRun.view(AppRun.dialog().getWindow().getDecorView(), "tv_black").performClick();
        assertTrue(AppRun.waitFor(() -> "已取消拉黑".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(!blacklisted("moyu_10002"));
    }

    @Test
    public void theServersCardsShowInTheChat() throws Exception {
        ChatActivity chat = ChatActivityTest.openChat("13800000006", "moyu_10006", "moyu_10004", "可乐", "在吗");
        View root = chat.getWindow().getDecorView();
        // Each show call sends one card and waits for its texts; the intimacy card's row also
        // carries the voice and video invite buttons.
        show(root, new SystemHeartBean(json("{\"ext_info\":{\"icon\":\"\",\"close_level\":\"相识\",\"close_tip\":\"亲密度升级啦，可以语音聊天了\",\"close_type\":\"0\"}}")),
                "相识", "亲密度升级啦，可以语音聊天了", "邀请语音", "邀请视频");
        show(root, new SystemIdentifyBean(json("{\"ext_info\":{\"sys_tip\":\"对方已通过真人认证\"}}")), "对方已通过真人认证");
        // The link tag is dropped from the shown text, leaving the link text joined to the
        // sentence.
        show(root, new ClickHtmlBean(json("{\"ext_info\":{\"sys_tip\":\"请文明聊天，<a href='http://127.0.0.1/page/rule'>查看平台规则</a>\"}}")), "请文明聊天，查看平台规则");
        // The gift card joins name and count as name x count and shows the coin price with its
        // unit.
        show(root, new CustomGiftBean(json("{\"ext_info\":{\"gift_name\":\"玫瑰\",\"gift_num\":\"1\",\"gift_coin\":\"10\",\"gift_icon\":\"\"}}")), "玫瑰x1", "10金币");

        // The server's command marks the greeting gift received.
        RongStandIn.receive("system", CommandMessage.obtain("cmd", "{\"msg_type\":\"msg_auto_receive_gift\",\"msg_obj\":{}}"));
        // The command comes from the system sender, not the peer, and changes the text of the
        // existing gift row, with two spaces before the received mark.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).contains("玫瑰x1  已领取"), 5000));

        // The low-coin card's top-up button opens the top-up screen.
        show(root, new SysNoMoneyBean(json("{\"ext_info\":{\"sys_tip\":\"金币不足，无法继续聊天\",\"button\":[{\"nickname\":\"领红包\"},{\"nickname\":\"去充值\"}]}}")),
                "金币不足，无法继续聊天", "领红包", "去充值");
        AppRun.tapText(root, "去充值");
        Activity next = AppRun.waitForNext(chat, 5000);
        // The next screen is matched by the simple class name, and a null result fails the check
        // instead of throwing.
        assertTrue(String.valueOf(next), next != null && next.getClass().getSimpleName().equals("TopUpMoneyActivity"));
    }
}
