/*
 * Drives a whole outgoing video call from an open chat. It waits for the chat's call buttons, taps
 * the video button, accepts the coupon dialog, then checks the server's coupon count and that the
 * peer was invited. The peer accepts and later leaves, and each phase waits on CallManager's call
 * state and on visible views rather than on fixed times. Order matters: the call must be connected
 * before the view swap, speaker toggle, beauty dialog and minimising are tried, and the float box
 * must show before it is tapped.
 */
package com.pelsalio.moyuapp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.call.FaceVideoManager;
import com.pelsalio.moyuapp.dialog.CallNoteDialog;
import com.pelsalio.moyuapp.dialog.FaceBeautyDialog;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import local.stubs.moyu.CallArea;

/** From the chat: a video call with a free-call coupon, talked (views, speaker, beauty, the float box) and hung up by the host. */
@RunWith(RobolectricTestRunner.class)
public class ChatCallsTest {
    /**
     * Held as a field so tearDown reaches the same peer the test created.
     */
    AppRun.Peer peer;

    @After
    public void tearDown() throws Exception {
        // Runs after the test whether it passed or failed, so a call left open by a failed
        // assertion is still ended before the next test.
        VideoCallActivityTest.endCall(peer);
    }

    /**
     * getVisibility reads only this view's own flag, so a VISIBLE view inside a hidden parent
     * still counts as shown.
     */
    static boolean shown(View root, String id) {
        return AppRun.view(root, id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aManVideoCallsAHostFromTheChatWithACouponTheyTalkAndSheHangsUp() throws Exception {
        peer = new AppRun.Peer("moyu_10001", 501);
        // The later assertion that the coupon count reaches 0 depends on the grant here leaving
        // exactly one coupon.
        CallArea.grant(AppRun.server(), "13800000005", 500, 1);
        Activity chat = ChatActivityTest.openChat("13800000005", "moyu_10005", "moyu_10001", "小雨", "在吗");
        // Granted before the tap, so the call path does not stop at a permission request.
        AppRun.grantCallPermissions();
        // The call buttons only tell "loading" until the chat's info has come (the rules line shows with it).
        assertTrue("the chat's call buttons show", AppRun.waitFor(() -> shown(chat.getWindow().getDecorView(), "btn_call_video")
                && shown(chat.getWindow().getDecorView(), "tv_chat_hint"), 5000));
        AppRun.tap(chat.getWindow().getDecorView(), "iv_call_video");
        assertTrue("a coupon at hand: use it or not", AppRun.waitFor(() -> AppRun.dialog() instanceof CallNoteDialog, 5000));
        AppRun.tap(AppRun.dialog().getWindow().getDecorView(), "tv_sure");
        // waitForNext returns the activity started after the chat, and the failure message prints
        // it, so a wrong or null screen is named when the assertion fails.
        Activity call = AppRun.waitForNext(chat, 5000);
        assertTrue(String.valueOf(call), call instanceof VideoCallActivity);
        // Checked as soon as the call screen opens and before the peer answers, so the coupon is
        // spent when the call starts.
        assertEquals("the coupon is used", 0, CallArea.held(AppRun.server(), "13800000005", "coupons"));
        View root = call.getWindow().getDecorView();
        assertTrue("the host's phone rings", AppRun.waitFor(() -> peer.invited != null, 5000));
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).containsAll(List.of("小雨", "视频邀请中")), 5000));
        assertFalse("a caller cannot answer", shown(root, "tv_accept"));

        peer.accept();
        assertTrue("both are in the channel", AppRun.waitFor(() -> CallManager.getInstance().getCallState() == 1 && shown(root, "layout_connecting")
                && !shown(root, "layout_not_connect"), 5000));
        // The timer must reach 00:02 within the 5 s poll, which shows it counts while connected.
        assertTrue("the timer runs", AppRun.waitFor(() -> AppRun.texts(root).contains("00:02"), 5000));

        ViewGroup big = (ViewGroup) AppRun.view(root, "fl_big");
        // Which view is child 0 of fl_big tells which side is big; tapping the small layout moves
        // the local view into it.
        assertEquals("the host big", FaceVideoManager.getInstance().getRemoteView(), big.getChildAt(0));
        AppRun.tap(root, "layout_small");
        assertEquals("swapped: me big", FaceVideoManager.getInstance().getLocalView(), big.getChildAt(0));
        // The speaker state is read first, so the test holds whichever way the state starts; the
        // tap only has to flip it.
        boolean speaker = CallManager.getInstance().isOpenSpeaker();
        AppRun.tap(root, "iv_sound");
        assertNotEquals(speaker, CallManager.getInstance().isOpenSpeaker());
        AppRun.tap(root, "iv_face");
        assertTrue("beauty in a call", AppRun.dialog() instanceof FaceBeautyDialog);
        // Dismissed so that later taps reach the call screen and the next dialog() check does not
        // find this dialog.
        AppRun.dialog().dismiss();

        // Overlay permission is granted through the shadow before minimising, so the float box can
        // be added as a window.
        ShadowSettings.setCanDrawOverlays(true);
        AppRun.tap(root, "iv_small");
        assertTrue(call.isFinishing());
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The float box is taken as the last view added to the window manager, which assumes
        // minimising adds it after any other window.
        View box = windows.get(windows.size() - 1);
        // 00:05 in the box shows the timer keeps counting after the call activity has finished.
        assertTrue("minimised to the float box with the time", AppRun.waitFor(() -> AppRun.texts(box).contains("00:05"), 6000));
        SystemClock.sleep(600);
        // A down and an up at the same point (5,5) make a tap, dispatched straight to the box's
        // root view.
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        Activity back = AppRun.waitForNext(call, 5000);
        // A new VideoCallActivity opens while the call state is still 1, so minimising kept the
        // call alive.
        assertTrue("a tap on the box reopens the call", back instanceof VideoCallActivity && CallManager.getInstance().getCallState() == 1);

        // When the host leaves, the reopened screen finishes, the hang-up toast shows and
        // CallManager's state becomes -1.
        peer.leave();
        assertTrue(AppRun.waitFor(back::isFinishing, 5000));
        assertTrue(ShadowToast.showedToast("对方已挂断"));
        assertEquals(-1, CallManager.getInstance().getCallState());
    }
}
