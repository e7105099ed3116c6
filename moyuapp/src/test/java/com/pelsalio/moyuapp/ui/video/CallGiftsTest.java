/*
 * Tests gifts during an answered video call. answered signs a user in, has an AppRun.Peer ring
 * them and taps accept, and stores the peer in a field so tearDown can end that call after each
 * test. One test receives a free SvgaMessage gift and checks the animation, the flying banner, the
 * showEnd flag, and the return dialog, which sends a gift back without coins. The other receives a
 * server command offering a free gift, sends it, then opens the regular gift panel, which shows
 * the balance unchanged.
 */
package com.pelsalio.moyuapp.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.bean.message.SvgaMessage;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.dialog.VideoBackGiftDialog;
import com.pelsalio.moyuapp.dialog.VideoFreeGiftDialog;
import com.pelsalio.moyuapp.ui.gift.fragment.GiftDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import local.stubs.moyu.CallArea;
import local.stubs.rong.RongStandIn;

/** Gifts in a call: the gift panel; a received gift's banner, animation and return dialog; the server's free gift offer. */
@RunWith(RobolectricTestRunner.class)
public class CallGiftsTest {
    /**
     * Set by answered, then read by tearDown.
     */
    AppRun.Peer peer;

    /**
     * Runs after each test and ends the call with whatever peer answered stored.
     */
    @After
    public void tearDown() throws Exception {
        VideoCallActivityTest.endCall(peer);
    }

    /** The user of phone answers a video call from the peer (user id, nick); returns the talking call screen. */
    Activity answered(String phone, String me, int from, String nick) throws Exception {
        // The second argument is 950 plus the last digit of from: 10005 gives 955 and 10002 gives
        // 952.
        peer = new AppRun.Peer("moyu_" + from, 950 + from % 10);
        Activity main = AppRun.signIn(phone);
        AppRun.grantCallPermissions();
        peer.call(me, 1, from, nick);
        Activity call = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(call), call instanceof VideoCallActivity);
        AppRun.tap(call.getWindow().getDecorView(), "tv_accept");
        // After the tap, call state 1 is awaited; the tests then treat the screen as being in the
        // talking state.
        assertTrue(AppRun.waitFor(() -> CallManager.getInstance().getCallState() == 1, 5000));
        return call;
    }

    static String text(View root, String id) {
        return ((TextView) AppRun.view(root, id)).getText().toString();
    }

    /**
     * Needs at least one recorded send, since the index is the size minus one.
     */
    static Message lastSent() {
        List<Message> sent = RongStandIn.sent();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void aHostSeesAFreeGiftFlyInPlayAndIsOfferedToReturnIt() throws Exception {
        Activity call = answered("13800000001", "moyu_10001", 10005, "阿杰");
        View root = call.getWindow().getDecorView();
        // carGift(true) supplies the gift's fields as a map, and is_free_gift set to 1 marks it as
        // free.
        Map<String, String> gift = AppRun.carGift(true);
        gift.put("is_free_gift", "1");
        // A counter array lets the callback count finished plays; exactly one is required.
        int[] played = {0};
        ((SVGAImageView) AppRun.view(root, "layout_svga")).setCallback(new SVGACallback() {
            @Override public void onPause() { }
            @Override public void onFinished() { played[0]++; }
            @Override public void onRepeat() { }
            @Override public void onStep(int frame, double percentage) { }
        });
        Message m = RongStandIn.receive("moyu_10005", new SvgaMessage(), gift);
        assertTrue("the animation plays", AppRun.waitFor(() -> played[0] == 1, 5000));
        assertEquals("the flying banner", "阿杰 赠送礼物", text(root, "tv_fly_name"));
        assertEquals("跑车x1", text(root, "tv_fly_gift_name"));
        // Once the gift has been shown, the received message's expansion must hold showEnd set to
        // true.
        assertTrue("the gift is marked shown", AppRun.waitFor(() -> "true".equals(m.getExpansion().get("showEnd")), 5000));
        assertTrue("offered to return it", AppRun.waitFor(() -> AppRun.dialog() instanceof VideoBackGiftDialog, 5000));
        View back = AppRun.dialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(back).containsAll(List.of("跑车", "520", "回赠")));
        AppRun.tap(back, "tv_send");
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("赠送成功"), 5000));
        assertTrue(AppRun.waitFor(() -> lastSent().getContent() instanceof SvgaMessage && "moyu_10005".equals(lastSent().getTargetId()), 5000));
        // Returning the free gift leaves the server's coins for this user at 0.
        assertEquals("returned free", 0, CallArea.held(AppRun.server(), "13800000001", "coins"));
    }

    @Test
    public void aManIsOfferedAFreeGiftByTheServerAndOpensTheGiftPanel() throws Exception {
        // Grants 500 and 0 to this user before the call, so coins are on hand.
        CallArea.grant(AppRun.server(), "13800000005", 500, 0);
        Activity call = answered("13800000005", "moyu_10005", 10002, "晴天");
        // Read after answering; both later checks compare against this balance.
        int coins = CallArea.held(AppRun.server(), "13800000005", "coins");
        // The command arrives from the system target, and image_host points at the local server's
        // port.
        RongStandIn.receive("system", CommandMessage.obtain("cmd", "{\"msg_type\":\"msg_video_gift_tip\",\"msg_obj\":{\"gift_id\":\"2\","
                + "\"gift_name\":\"爱心\",\"gift_icon\":\"gift_heart.png\",\"gift_coin\":\"20\",\"show_image\":\"\",\"image_host\":\"http://127.0.0.1:"
                + AppRun.server().port() + "/files/\",\"tip\":\"送她一颗免费的爱心吧\"}}"));
        assertTrue("the free gift", AppRun.waitFor(() -> AppRun.dialog() instanceof VideoFreeGiftDialog, 5000));
        View free = AppRun.dialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(free).containsAll(List.of("爱心", "送她一颗免费的爱心吧")));
        AppRun.tap(free, "tv_send");
        assertTrue(AppRun.waitFor(() -> ShadowToast.showedToast("赠送成功"), 5000));
        // The gift sent must carry is_free_gift set to 1 in its expansion.
        assertTrue(AppRun.waitFor(() -> lastSent().getContent() instanceof SvgaMessage && "1".equals(lastSent().getExpansion().get("is_free_gift")), 5000));
        assertEquals("free of coins", coins, CallArea.held(AppRun.server(), "13800000005", "coins"));

        AppRun.tap(call.getWindow().getDecorView(), "iv_gift");
        assertTrue("the gift panel in a call", AppRun.waitFor(() -> AppRun.dialog() instanceof GiftDialog, 5000));
        // The panel must show the same balance followed by 金币, which confirms that the free gift
        // did not change it.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains(coins + "金币"), 5000));
    }
}
