/*
 * Tests the chat's gift panel end to end. The panel is opened once the chat's info has loaded, a
 * gift is chosen from the shop or the bag, a count is picked, and the gift is sent; the app server
 * and the outgoing message list are checked afterwards. Coin balances are read back from the
 * server to prove what was charged, and the last outgoing message is checked for an SVGA gift
 * carrying its name and count. The tests also cover sending with nothing chosen, a woman's
 * confirmation dialog, the pay dialog when coins run short, and a received gift's banner and
 * animation.
 */
package com.pelsalio.moyuapp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.bean.message.SvgaMessage;
import com.pelsalio.moyuapp.dialog.PayDialog;
import com.pelsalio.moyuapp.dialog.SendGiftSureDialog;
import com.pelsalio.moyuapp.ui.gift.GiftCache;
import com.pelsalio.moyuapp.ui.gift.fragment.GiftDialog;
import com.pelsalio.moyuapp.ui.video.VideoCallActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Message;
import local.stubs.moyu.CallArea;
import local.stubs.rong.RongStandIn;

import static org.robolectric.Shadows.shadowOf;

/** Gifts in the chat: sending them (shop, count, bag, the woman's confirmation), too few coins, a received gift's animation and banner. */
@RunWith(RobolectricTestRunner.class)
public class ChatGiftsTest {
    @After
    public void tearDown() throws Exception {
        // Passes null because these tests create no call peer.
        VideoCallActivityTest.endCall(null);
    }

    /**
     * Returns the gift dialog after tapping the gift icon; the panel is found only through
     * AppRun.dialog(), so it is read right after it appears.
     */
    static Dialog gifts(Activity chat) {
        // The gift button does nothing until the chat's info has come (the rules line shows with it).
        assertTrue(AppRun.waitFor(() -> AppRun.view(chat.getWindow().getDecorView(), "btn_gifts").isShown()
                && AppRun.view(chat.getWindow().getDecorView(), "tv_chat_hint").isShown(), 5000));
        AppRun.tap(chat.getWindow().getDecorView(), "iv_gifts");
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof GiftDialog, 5000));
        return AppRun.dialog();
    }

    static Message lastSent() {
        // Holds every outgoing message in send order.
        List<Message> sent = RongStandIn.sent();
        // get(-1) throws when nothing has been sent yet, so callers use this only after a send.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void aManSendsTenHeartsFromTheShopAndCannotAffordACastle() throws Exception {
        // Starts the account at 500 coins, the balance the panel must show and the base for the
        // charge checked later.
        CallArea.grant(AppRun.server(), "13800000005", 500, 0);
        Activity chat = ChatActivityTest.openChat("13800000005", "moyu_10005", "moyu_10001", "小雨", "在吗");
        Dialog panel = gifts(chat);
        View root = panel.getWindow().getDecorView();
        assertTrue("gift and bag tabs, the gifts and the balance", AppRun.waitFor(() -> AppRun.texts(root).containsAll(List.of("礼物", "背包",
                "玫瑰", "爱心", "跑车", "城堡", "20金币", "500金币")), 5000));
        // The panel keeps one root view across both tabs, so the same root is searched after each
        // switch.
        AppRun.tap(root, "tv_title_pack");
        assertTrue("the bag: two roses", AppRun.waitFor(() -> AppRun.texts(root).contains("x2"), 5000));
        AppRun.tap(root, "tv_title_gift");
        // Waiting until the heart can be found again covers the page sliding back; tapping at once
        // could miss it.
        assertTrue("the shop page slides back in", AppRun.waitFor(() -> AppRun.find(root, "爱心") != null, 5000));
        assertTrue(AppRun.tapText(root, "爱心"));
        AppRun.tap(root, "tv_num_choice");
        // The count chooser is a PopupWindow, not a dialog, so it is fetched as the application's
        // latest popup.
        PopupWindow counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The label has two carriage returns between the number and the phrase, and the exact
        // string must match.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(counts.getContentView()).contains("10\r\r十全十美"), 3000));
        // The always-false wait only lets 600 ms pass before the item is tapped.
        AppRun.waitFor(() -> false, 600);
        assertTrue(AppRun.tapText(counts.getContentView(), "10\r\r十全十美"));
        AppRun.tap(root, "tv_send");
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("赠送成功"), 5000));
        // 500 at the start minus 10 hearts at 20 each leaves 300.
        assertEquals("ten hearts cost 200", 300, CallArea.held(AppRun.server(), "13800000005", "coins"));
        // The gift goes out as an SVGA message to the chat peer, with the name and the count as
        // strings in its expansion map.
        assertTrue(AppRun.waitFor(() -> lastSent().getContent() instanceof SvgaMessage, 5000));
        assertEquals("moyu_10001", lastSent().getTargetId());
        assertEquals("爱心", lastSent().getExpansion().get("name"));
        assertEquals("10", lastSent().getExpansion().get("num"));
        assertTrue("the panel closes", AppRun.waitFor(() -> !panel.isShowing(), 3000));

        // The panel is reopened through the same helper, now with 300 coins.
        Dialog again = gifts(chat);
        View againRoot = again.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(againRoot).contains("城堡"), 5000));
        assertTrue(AppRun.tapText(againRoot, "城堡"));
        AppRun.tap(againRoot, "tv_send");
        // With 300 coins left the castle is not bought; the pay dialog opens instead.
        assertTrue("too few coins: the pay dialog", AppRun.waitFor(() -> AppRun.dialog() instanceof PayDialog, 5000));
        // The balance is unchanged, so the refused send charged nothing.
        assertEquals(300, CallArea.held(AppRun.server(), "13800000005", "coins"));
    }

    @Test
    public void sendBeforeChoosingAGiftAsksForOne() throws Exception {
        GiftCache.setChoiceBean(null); // as on a fresh start: no gift chosen yet (an earlier test's choice stays in the cache)
        Activity chat = ChatActivityTest.openChat("13800000005", "moyu_10005", "moyu_10001", "小雨", "在吗");
        Dialog panel = gifts(chat);
        View root = panel.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).contains("玫瑰"), 5000));
        // Send is tapped with no gift chosen, since the cache was cleared above.
        AppRun.tap(root, "tv_send");
        assertTrue("asks for a gift first", AppRun.waitFor(() -> ShadowToast.showedToast("请先选择礼物哦~"), 3000));
        assertTrue("the panel stays open", panel.isShowing());
        // Any SVGA message in the sent list fails this check, not only the last one.
        assertTrue("nothing is sent", RongStandIn.sent().stream().noneMatch(m -> m.getContent() instanceof SvgaMessage));
    }

    @Test
    public void aWomanConfirmsARoseFromHerBag() throws Exception {
        // Here a woman's account opens the chat, which makes sending ask for confirmation.
        Activity chat = ChatActivityTest.openChat("13800000002", "moyu_10002", "moyu_10005", "阿杰", "你好");
        Dialog panel = gifts(chat);
        View root = panel.getWindow().getDecorView();
        AppRun.tap(root, "tv_title_pack");
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).contains("x2"), 5000));
        assertTrue(AppRun.tapText(root, "玫瑰"));
        AppRun.tap(root, "tv_send");
        assertTrue("a woman confirms first", AppRun.waitFor(() -> AppRun.dialog() instanceof SendGiftSureDialog, 5000));
        View sure = AppRun.dialog().getWindow().getDecorView();
        // The confirmation shows the gift and the receiver's display name in quotes.
        assertTrue(AppRun.texts(sure).toString(), AppRun.texts(sure).containsAll(List.of("玫瑰", "赠送给 '阿杰'")));
        AppRun.tap(sure, "tv_sure");
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("赠送成功"), 5000));
        // A gift from the bag costs no coins, so her balance stays 0.
        assertEquals("from the bag: no coins", 0, CallArea.held(AppRun.server(), "13800000002", "coins"));
        assertTrue(AppRun.waitFor(() -> lastSent().getContent() instanceof SvgaMessage && "moyu_10005".equals(lastSent().getTargetId()), 5000));
    }

    @Test
    public void aWomanSeesAGiftsAnimationAndItsBanner() throws Exception {
        CallArea.grant(AppRun.server(), "13800000005", 1000, 0);
        Activity chat = ChatActivityTest.openChat("13800000003", "moyu_10003", "moyu_10005", "阿杰", "嗨");
        View root = chat.getWindow().getDecorView();
        // The other account posts the gift directly to the server, so the banner has to arrive
        // from outside the app's own send path.
        AppRun.post("13800000005", "gift/send", "gift_id", 3, "chat_user_id", 10003, "send_from", 2, "gift_num", 1);
        // Only texts inside layout_reward are searched, so the same words elsewhere on screen
        // would not pass.
        assertTrue("the gift banner", AppRun.waitFor(() -> AppRun.texts(AppRun.view(root, "layout_reward")).containsAll(List.of("阿杰\n送出 跑车", "x1")), 5000));

        Map<String, String> gift = AppRun.carGift(false);
        // receive returns the message as delivered, with the car gift's expansion attached to an
        // empty SvgaMessage.
        Message m = RongStandIn.receive("moyu_10005", new SvgaMessage(), gift);
        SVGAImageView svga = (SVGAImageView) AppRun.view(root, "svga_image_for_chat_rview");
        assertTrue("the gift's animation plays", AppRun.waitFor(() -> svga.getDrawable() != null, 5000));
        // The flag is read from the same Message returned by receive, so the app must write
        // showEnd into that message's expansion.
        assertTrue("and is marked shown", AppRun.waitFor(() -> "true".equals(m.getExpansion().get("showEnd")), 5000));
    }
}
