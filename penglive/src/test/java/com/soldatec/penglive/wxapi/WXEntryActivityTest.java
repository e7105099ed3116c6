/*
 * Exercises WeChat login and share handling with no WeChat app installed. The login screen's
 * WeChat button must launch an activity in the com.tencent.mm package, after which
 * WeChatApp.answer delivers a SendAuth or SendMessageToWX response to WXEntryActivity.
 * wechatAnswers and wechatLogin are the shared steps; each test then follows where the app goes
 * next: a bind-phone and code screen, the home screen, or nowhere with a toast. Login state is
 * read from SharedUtil's userId, which the bind test clears in order to log in a second time.
 */
package com.soldatec.penglive.wxapi;

import static com.soldatec.penglive.AppUser.click;
import static com.soldatec.penglive.AppUser.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.kd.current.util.SharedUtil;
import com.kd.current.util.StaticClass;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;
import com.soldatec.penglive.land.BindPhoneActivity;
import com.soldatec.penglive.land.CodeActivity;
import com.soldatec.penglive.land.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat login; an account not yet bound goes through BindPhone and the code screen, then logs straight in. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /** Taps WeChat on the login screen (the request goes to the WeChat app), then answers as WeChat does once its user authorizes. */
    static void wechatAnswers(Activity login, String code) {
        click(login, "login_iv_wx");
        // Robolectric only records started intents; this takes the first one and requires it to be
        // the WeChat launch.
        assertEquals("com.tencent.mm", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // The entry activity finishing shows it consumed the response; what the app does with it
        // is checked by the callers.
        assertTrue("the auth response is handled", WeChatApp.answer(login, WXEntryActivity.class, resp).isFinishing());
    }

    static Activity wechatLogin(Activity main) throws Exception {
        click(main, "radio_main_mine");
        Activity login = AppRun.next(main);
        assertTrue(login instanceof LoginActivity);
        // The code comes from the test server's wxAuthorize, so the server accepts it, unlike the
        // made-up code in the stale-authorization test.
        wechatAnswers(login, AppRun.server().wxAuthorize("微信小王"));
        // Returns whichever screen follows, BindPhoneActivity or MainActivity, waiting up to five
        // seconds for it to start.
        return AppRun.waitForNext(login, 5000);
    }

    /** Only an unbound account (E4802) goes on to BindPhone; a stale authorization is refused on the login screen. */
    @Test
    public void staleAuthorizationStaysOnLogin() throws Exception {
        MainActivity main = AppUser.main(null);
        click(main, "radio_main_mine");
        Activity login = AppRun.next(main);
        // A code the server never issued must be refused with a toast, and no further activity may
        // start.
        wechatAnswers(login, "used-or-expired");
        assertTrue(AppRun.waitFor(() -> AppUser.toasted("微信授权无效"), 5000));
        assertNull(AppRun.next(login));
    }

    @Test
    public void unboundWechatBindsAPhoneThenLogsStraightIn() throws Exception {
        // Creates the phone account first, so binding WeChat to 13100000004 attaches to an
        // existing user whose id can be compared afterwards.
        String id = AppUser.login("13100000004", "老王").user_id;
        Activity bind = wechatLogin(AppUser.main(null));
        assertTrue("an unbound WeChat account is asked for a phone", bind instanceof BindPhoneActivity);
        type(bind, "bind_xt_phone", "13100000004");
        click(bind, "bind_xt_get_code");
        Activity code = AppRun.next(bind);
        assertTrue(code instanceof CodeActivity);
        type(code, "code_et_content", AppUser.smsCode("13100000004"));
        click(code, "code_tv_sure");
        Activity home = AppRun.waitForNext(code, 5000);
        assertTrue(home instanceof MainActivity);
        // The saved userId must be the phone account's, showing the WeChat login was bound to it
        // rather than creating a new user.
        assertEquals(id, SharedUtil.read("userId", null));

        // Clears the saved user so the next MainActivity starts logged out and the WeChat login
        // runs again.
        SharedUtil.save("userId", null);
        // The server now knows this WeChat account, so wechatLogin must land on MainActivity with
        // no bind step.
        assertTrue("the bound account logs in with WeChat alone", wechatLogin(AppUser.main(null)) instanceof MainActivity);
        assertEquals(id, SharedUtil.read("userId", null));
    }

    /** What WXEntryActivity posts; nothing in the app subscribes to the share result yet. */
    public static class Posted {
        /**
         * Collects every EventData unfiltered, so the indices below match the answers only if
         * nothing else posts during the test.
         */
        final java.util.List<com.kd.current.bean.EventData> events = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void on(com.kd.current.bean.EventData e) {
            events.add(e);
        }
    }

    /** WeChat's answer to a share comes back here and is posted as event 107 (1070 shared, 1071 failed; a cancel only toasts). */
    @Test
    public void shareResultsArePostedAsEvent107() throws Exception {
        Activity main = AppUser.main(null);
        Posted posted = new Posted();
        org.greenrobot.eventbus.EventBus.getDefault().register(posted);
        // The three arrays run in parallel: answer i must toast toasts[i] and post an event whose
        // eventCode and appWxCode equal events[i]. For the cancel row that means a third EventData
        // with both fields 0.
        int[] codes = {SendMessageToWX.Resp.ErrCode.ERR_OK, SendMessageToWX.Resp.ErrCode.ERR_SENT_FAILED, SendMessageToWX.Resp.ErrCode.ERR_USER_CANCEL};
        String[] toasts = {"分享成功", "分享失败", "分享取消"};
        int[][] events = {{StaticClass.EVENT_BUS_WX_SHARE, StaticClass.EVENT_BUS_WX_SHARE_SUCCESS}, {StaticClass.EVENT_BUS_WX_SHARE, StaticClass.EVENT_BUS_WX_SHARE_FAIL}, {0, 0}};
        for (int i = 0; i < codes.length; i++) {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = codes[i];
            // Each answer starts a fresh WXEntryActivity over main, which must already be
            // finishing once it has handled the response.
            Activity entry = WeChatApp.answer(main, WXEntryActivity.class, resp);
            assertTrue(entry instanceof WXEntryActivity && entry.isFinishing());
            assertEquals(toasts[i], AppUser.toast());
            assertEquals(events[i][0], posted.events.get(i).eventCode);
            assertEquals(events[i][1], posted.events.get(i).appWxCode);
        }
    }
}
