/*
 * Tests unlocking a host's WeChat id from the profile card in a chat. Two hosts and one user
 * holding 40 coins are created on the server. The first tap meets the low-intimacy note. A
 * greeting made through chat/accost then brings up the cost dialog, and paying 30 leaves 10 coins
 * and shows the id, which is copied. A second host, greeted the same way, finds those 10 coins too
 * few, so the pay dialog opens. showing, in and card are lookups over the shown dialogs and the
 * chat list.
 */
package com.pelsalio.moyuapp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.dialog.PayDialog;
import com.pelsalio.moyuapp.dialog.WeChatNoteDialog;
import com.pelsalio.moyuapp.dialog.WechatCostDialog;
import com.pelsalio.moyuapp.dialog.WechatDialog;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import local.stubs.moyu.MoyuServer;
import local.stubs.moyu.SocialArea;

/** The profile card atop a chat with a host unlocks her WeChat id: too little intimacy first, then paid and copied; without coins, the pay dialog. */
@RunWith(RobolectricTestRunner.class)
public class WechatUnlockTest {
    /**
     * Returns the first shown dialog of the type that is still showing, or null; dialogs that were
     * shown and then dismissed are skipped.
     */
    static <D extends Dialog> D showing(Class<D> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    static View in(Dialog d, String id) { return AppRun.view(d.getWindow().getDecorView(), id); }

    /** The chat's profile card (the list's first row) shows the host's WeChat entry. */
    static View card(ChatActivity chat) {
        View root = chat.getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) AppRun.view(root, "rv_chat_list");
        // The card is in the list's first row, so each try scrolls back to position 0 before
        // checking that the WeChat entry is shown.
        assertTrue(AppRun.waitFor(() -> {
            rv.scrollToPosition(0);
            View wx = AppRun.view(root, "ll_card_wx");
            return wx != null && wx.isShown();
        }, 5000));
        // Looked up again after the wait, because the lambda's result is not kept.
        return AppRun.view(root, "ll_card_wx");
    }

    @Test
    public void theWechatIdUnlocksWithIntimacyAndCoins() throws Exception {
        MoyuServer server = AppRun.server();
        // The fourth argument is 0 for both hosts and 1 for the user, and only the user gets a
        // _coins value, 40.
        int a = SocialArea.person(server, "13900001866", "微微", 0, "wechat", "weiwei_2024");
        int b = SocialArea.person(server, "13900001867", "蓝蓝", 0, "wechat", "lanlan_2024");
        int me = SocialArea.person(server, "13900001832", "微信君", 1, "_coins", 40);
        Activity main = MessageTabTest.openChatTab("13900001832", "moyu_" + me);
        ChatActivity chat = ChatActivityTest.openChat(main, "moyu_" + a, "微微", "你好");
        View wx = card(chat);

        AppRun.tap(wx);
        assertTrue(AppRun.waitFor(() -> showing(WeChatNoteDialog.class) != null, 5000));
        WeChatNoteDialog low = showing(WeChatNoteDialog.class);
        // Before any greeting, the note shows an intimacy of 0°C.
        assertTrue(AppRun.texts(low.getWindow().getDecorView()).contains("当前亲密值:0°C"));
        AppRun.tap(in(low, "tv_wechat_note_ok"));
        assertTrue(AppRun.waitFor(() -> !low.isShowing(), 3000));

        // The greeting is made on the server as this user, without going through the UI.
        SocialArea.act(server, "13900001832", "chat/accost", "chat_user_id", "" + a);
        AppRun.tap(wx);
        assertTrue(AppRun.waitFor(() -> showing(WechatCostDialog.class) != null, 5000));
        WechatCostDialog cost = showing(WechatCostDialog.class);
        // The cost dialog asks 30; after paying, the server holds 40 − 30 = 10 coins for the user.
        assertTrue(AppRun.texts(cost.getWindow().getDecorView()).contains("30"));
        AppRun.tap(in(cost, "tv_look"));
        assertTrue(AppRun.waitFor(() -> showing(WechatDialog.class) != null, 5000));
        WechatDialog id = showing(WechatDialog.class);
        assertTrue(AppRun.texts(id.getWindow().getDecorView()).contains("weiwei_2024"));
        assertEquals("10", SocialArea.field(server, me, "_coins"));
        AppRun.tap(in(id, "tv_copy"));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the id into the first item of the primary clip.
        assertEquals("weiwei_2024", String.valueOf(clip.getPrimaryClip().getItemAt(0).getText()));
        AppRun.tap(in(id, "iv_del"));

        // another host: warm enough, but 10 coins can't pay 30, so the pay dialog opens
        chat.finish();
        // The second chat is opened from main after the first one is finished.
        ChatActivity other = ChatActivityTest.openChat(main, "moyu_" + b, "蓝蓝", "在吗");
        SocialArea.act(server, "13900001832", "chat/accost", "chat_user_id", "" + b);
        AppRun.tap(card(other));
        assertTrue(AppRun.waitFor(() -> showing(WechatCostDialog.class) != null, 5000));
        WechatCostDialog again = showing(WechatCostDialog.class);
        AppRun.tap(in(again, "tv_look"));
        // The cost dialog must close and the pay dialog open, while the server still holds 10
        // coins: nothing is taken.
        assertTrue(AppRun.waitFor(() -> showing(PayDialog.class) != null && !again.isShowing(), 5000));
        assertEquals("10", SocialArea.field(server, me, "_coins"));
    }
}
