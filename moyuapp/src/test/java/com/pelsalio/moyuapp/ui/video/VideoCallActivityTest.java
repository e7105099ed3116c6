package com.pelsalio.moyuapp.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.pelsalio.moyuapp.dialog.FaceBeautyDialog;
import com.pelsalio.moyuapp.dialog.PayDialog;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import io.rong.message.CommandMessage;
import local.stubs.moyu.CallArea;
import local.stubs.rong.RongStandIn;

/** MM11: video calls, placed from a host's profile and answered from a host's call; what they cost; how they end. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallActivityTest {
    AppRun.Peer peer;

    @After
    public void tearDown() {
        CallManager.getInstance().handUpAllCall(null);
        if (peer != null) peer.logout();
    }

    /** Opens the profile of the home feed's card showing nick. */
    public static Activity profileFromHome(Activity main, String nick) {
        View root = main.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).contains(nick), 8000));
        View card = AppRun.withText(root, nick);
        while (AppRun.view(card, "llhtsrview") == null) card = (View) card.getParent();
        AppRun.view(card, "llhtsrview").performClick();
        Activity profile = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(profile), profile instanceof UserDetailNewActivity);
        return profile;
    }

    /** The man of phone (holding 500 coins) calls the host nick from her profile (reached from the home feed); returns the call screen. */
    public static Activity callFromProfile(String phone, String nick, String button) throws Exception {
        CallArea.grant(AppRun.server(), phone, 500, 0);
        Activity profile = profileFromHome(AppRun.signIn(phone), nick);
        AppRun.tap(profile.getWindow().getDecorView(), button);
        return AppRun.waitForNext(profile, 5000);
    }

    /** The command message {msg_type, msg_obj} the server pushes, as the IM hands it to the signed-in user. */
    public static void serverPush(String type) {
        RongStandIn.receive("system", CommandMessage.obtain("cmd", "{\"msg_type\":\"" + type + "\",\"msg_obj\":{\"tip\":\"通话已被系统结束\"}}"));
    }

    /** The user allowed the camera and the microphone before. */
    public static void grantCameraAndMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    static boolean shown(View root, String id) {
        return AppRun.view(root, id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aManCallsAHostWhoAnswersTheyTalkAndSheHangsUp() throws Exception {
        peer = new AppRun.Peer("moyu_10001", 501);
        Activity call = callFromProfile("13800000005", "小雨", "fl_video");
        assertTrue(String.valueOf(call), call instanceof VideoCallActivity);
        View root = call.getWindow().getDecorView();
        assertTrue("the host's phone rings", AppRun.waitFor(() -> peer.invited != null, 5000));
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).containsAll(java.util.List.of("小雨", "视频邀请中", "视频60金币/分钟，语音30金币/分钟")), 5000));
        assertFalse("a caller cannot answer", shown(root, "tv_accept"));

        peer.accept();
        assertTrue("both are in the channel", AppRun.waitFor(() -> CallManager.getInstance().getCallState() == 1 && shown(root, "layout_connecting")
                && !shown(root, "layout_not_connect"), 5000));
        assertTrue("the timer runs", AppRun.waitFor(() -> AppRun.texts(root).contains("00:02"), 5000));

        ViewGroup big = (ViewGroup) AppRun.view(root, "fl_big");
        assertEquals("the host big", FaceVideoManager.getInstance().getRemoteView(), big.getChildAt(0));
        AppRun.tap(root, "layout_small");
        assertEquals("swapped: me big", FaceVideoManager.getInstance().getLocalView(), big.getChildAt(0));
        boolean speaker = CallManager.getInstance().isOpenSpeaker();
        AppRun.tap(root, "iv_sound");
        assertNotEquals(speaker, CallManager.getInstance().isOpenSpeaker());
        AppRun.tap(root, "iv_face");
        assertTrue("beauty in a call", AppRun.dialog() instanceof FaceBeautyDialog);
        AppRun.dialog().dismiss();

        ShadowSettings.setCanDrawOverlays(true);
        AppRun.tap(root, "iv_small");
        assertTrue(call.isFinishing());
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        java.util.List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        View box = views.get(views.size() - 1);
        assertTrue("minimised to the float box with the time", AppRun.waitFor(() -> AppRun.texts(box).contains("00:05"), 6000));
        SystemClock.sleep(600);
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        Activity back = AppRun.waitForNext(call, 5000);
        assertTrue("a tap on the box reopens the call", back instanceof VideoCallActivity && CallManager.getInstance().getCallState() == 1);

        peer.leave();
        assertTrue(AppRun.waitFor(back::isFinishing, 5000));
        assertEquals("对方已挂断", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, CallManager.getInstance().getCallState());
    }

    @Test
    public void aManAnswersAHostPaysTheFirstMinuteIsToldHisCoinsRunLowAndTheServerEndsTheCall() throws Exception {
        peer = new AppRun.Peer("moyu_10002", 502);
        CallArea.grant(AppRun.server(), "13800000005", 100, 0);
        Activity main = AppRun.signIn("13800000005");
        grantCameraAndMicrophone();
        peer.call("moyu_10005", 1, 10002, "晴天");
        Activity call = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(call), call instanceof VideoCallActivity);
        View root = call.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).containsAll(java.util.List.of("晴天", "邀请您视频通话", "接听")), 5000));

        AppRun.tap(root, "tv_accept");
        assertTrue("answered and joined", AppRun.waitFor(() -> "accepted".equals(peer.state) && shown(root, "layout_connecting"), 5000));
        int price = 100 - CallArea.coins(AppRun.server(), "13800000005");
        assertTrue("the first minute is paid: " + price, price > 0);
        assertTrue("less than a minute left: the pay bar", AppRun.waitFor(() -> shown(root, "ll_to_pay"), 5000));
        AppRun.tap(root, "tv_to_pay");
        assertTrue(AppRun.dialog() instanceof PayDialog);
        AppRun.dialog().dismiss();

        serverPush("msg_no_coin");
        assertTrue(AppRun.waitFor(call::isFinishing, 5000));
        assertTrue(ShadowToast.showedToast("您的账户没有余额了"));
        assertEquals(-1, CallManager.getInstance().getCallState());
    }

    @Test
    public void aRefusedCallEndsAndTheServerCanHangUpAnAnsweredOne() throws Exception {
        peer = new AppRun.Peer("moyu_10003", 503);
        Activity call = callFromProfile("13800000005", "糖糖", "fl_video");
        assertTrue(AppRun.waitFor(() -> peer.invited != null, 5000));
        peer.refuse();
        assertTrue("refused: the call screen closes", AppRun.waitFor(call::isFinishing, 5000));
        assertEquals(-1, CallManager.getInstance().getCallState());

        grantCameraAndMicrophone();
        peer.call("moyu_10005", 1, 10003, "糖糖");
        Activity again = AppRun.waitForNext(call, 5000);
        AppRun.tap(again.getWindow().getDecorView(), "tv_accept");
        assertTrue(AppRun.waitFor(() -> CallManager.getInstance().getCallState() == 1, 5000));
        serverPush("msg_hangup_call");
        assertTrue(AppRun.waitFor(again::isFinishing, 5000));
        assertEquals("通话已被系统结束", ShadowToast.getTextOfLatestToast());
    }
}
