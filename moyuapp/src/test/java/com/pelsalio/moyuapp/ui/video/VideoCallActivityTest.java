package com.pelsalio.moyuapp.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.dialog.ConfirmDialog;
import com.pelsalio.moyuapp.dialog.PayDialog;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.rong.message.CommandMessage;
import local.stubs.moyu.CallArea;
import local.stubs.rong.RongStandIn;

/** A video call answered, what it costs and how the server ends it; a refused call; a call placed from a profile. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallActivityTest {
    AppRun.Peer peer;

    @After
    public void tearDown() throws Exception {
        endCall(peer);
    }

    /** Ends what a test left: the app's call, the other party's sign-in, and the men's coins as the server seeds them. */
    public static void endCall(AppRun.Peer peer) throws Exception {
        CallManager.getInstance().handUpAllCall(null);
        if (peer != null) peer.logout();
        CallArea.grant(AppRun.server(), "13800000005", 100, 0);
        CallArea.grant(AppRun.server(), "13800000006", 20, 0);
    }

    /** Opens the profile of the home feed's card showing nick. */
    public static Activity profileFromHome(Activity main, String nick) {
        View root = main.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).contains(nick), 8000));
        // the card in the 精选 feed (the other home tabs may show the name first)
        AppRun.view(com.pelsalio.moyuapp.fragment.HomeSubFragmentTest.card(com.pelsalio.moyuapp.fragment.HomeSubFragmentTest.feed(main), nick), "llhtsrview").performClick();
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

    /** The man of phone, signed in with coins, is called by peer (as the user from, named nick; type 1 video, 0 voice): the call screen. */
    public static Activity rung(AppRun.Peer peer, String phone, int coins, String im, int type, int from, String nick) throws Exception {
        CallArea.grant(AppRun.server(), phone, coins, 0);
        Activity main = AppRun.signIn(phone);
        AppRun.grantCallPermissions();
        peer.call(im, type, from, nick);
        return AppRun.waitForNext(main, 5000);
    }

    static boolean shown(View root, String id) {
        return AppRun.view(root, id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aManAnswersAHostPaysTheFirstMinuteIsToldHisCoinsRunLowAndTheServerEndsTheCall() throws Exception {
        peer = new AppRun.Peer("moyu_10002", 502);
        Activity call = rung(peer, "13800000005", 100, "moyu_10005", 1, 10002, "晴天");
        assertTrue(String.valueOf(call), call instanceof VideoCallActivity);
        View root = call.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).containsAll(java.util.List.of("晴天", "邀请您视频通话", "接听")), 5000));

        AppRun.tap(root, "tv_accept");
        assertTrue("answered and joined", AppRun.waitFor(() -> "accepted".equals(peer.state) && shown(root, "layout_connecting"), 5000));
        int price = 100 - CallArea.held(AppRun.server(), "13800000005", "coins");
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

        AppRun.grantCallPermissions();
        peer.call("moyu_10005", 1, 10003, "糖糖");
        Activity again = AppRun.waitForNext(call, 5000);
        AppRun.tap(again.getWindow().getDecorView(), "tv_accept");
        assertTrue(AppRun.waitFor(() -> CallManager.getInstance().getCallState() == 1, 5000));
        serverPush("msg_hangup_call");
        assertTrue(AppRun.waitFor(again::isFinishing, 5000));
        assertEquals("通话已被系统结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aManTooShortOfCoinsToAnswerIsOfferedToCallBackOnceHeHasPaid() throws Exception {
        peer = new AppRun.Peer("moyu_10003", 504);
        CallArea.grant(AppRun.server(), "13800000006", 10, 0);
        Activity main = AppRun.signIn("13800000006");
        AppRun.grantCallPermissions();
        peer.call("moyu_10006", 1, 10003, "糖糖");
        Activity call = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(call), call instanceof VideoCallActivity);
        AppRun.tap(call.getWindow().getDecorView(), "tv_accept");
        assertTrue("too few coins to answer: the pay dialog", AppRun.waitFor(() -> AppRun.dialog() instanceof PayDialog, 5000));
        assertTrue(ShadowToast.showedToast("余额不足，请先充值后接听"));
        assertEquals("still ringing", 0, CallManager.getInstance().getCallState());

        peer.cancel();
        assertTrue(AppRun.waitFor(call::isFinishing, 5000));
        // The finished screen goes away (built by the test driver, it is already attached: no second controller for it).
        android.app.Instrumentation system = new android.app.Instrumentation();
        system.callActivityOnPause(call);
        system.callActivityOnStop(call);
        system.callActivityOnDestroy(call);
        // The top-up made in the pay dialog goes through: the coins arrive and the dialog reports it.
        CallArea.grant(AppRun.server(), "13800000006", 1000, 0);
        EventBus.getDefault().post(new MessageEventBus("PAY_DG_SUCCESS_EVENT", "PAY_DG_SUCCESS_EVENT"));
        assertTrue("offered to call back", AppRun.waitFor(() -> AppRun.dialog() instanceof ConfirmDialog
                && AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("对方已挂断,是否立即回拨?"), 5000));
        AppRun.tap(AppRun.dialog().getWindow().getDecorView(), "tv_moy_dialog_ok");
        Activity back = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(back), back instanceof VideoCallActivity);
        assertTrue("her phone rings", AppRun.waitFor(() -> peer.invited != null, 5000));
    }
}
