/*
 * Runs the app end to end under Robolectric: a first launch through privacy consent, code login
 * and profile completion to the main screen, then a second launch and an IM command. Each step
 * taps views found by id through AppRun, lets the main looper idle, and waits for the next started
 * activity. Every later step works on the activity returned by the wait before it. The server from
 * AppRun issues the verification code for the typed phone. The login made in the first part is
 * what lets the second splash skip the login screens.
 */
package com.pelsalio.moyuapp.ui.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.ui.login.LoginActivity;
import com.pelsalio.moyuapp.ui.login.LoginCompleteInfoActivity;
import com.pelsalio.moyuapp.ui.login.LoginInputCodeActivity;
import com.pelsalio.moyuapp.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.rong.message.CommandMessage;
import local.stubs.moyu.MoyuServer;

/** A first run's privacy dialog, code login, profile completion, the main screen; then a logged-in start and an IM command. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Clicks the view with this id under root, then idles so the click handler and anything it
     * posts have run before the caller asserts.
     */
    static void tap(View root, String id) {
        AppRun.view(root, id).performClick();
        AppRun.idle();
    }

    @Test
    public void newUserLogsInWithACodeCompletesTheProfileAndReachesMain() throws Exception {
        MoyuServer server = AppRun.server();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent dialog appears only after setup has run, so poll for up to three seconds
        // before tapping its agree button.
        AppRun.waitFor(() -> AppRun.dialog() != null, 3000);
        tap(AppRun.dialog().getWindow().getDecorView(), "tv_agree");
        Activity login = AppRun.waitForNext(splash, 5000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);

        View root = login.getWindow().getDecorView();
        tap(root, "tv_getcode");
        // With the phone field empty, the tap only raises a toast, and the null next-activity
        // check confirms that no screen was started.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.next(login));
        ((EditText) AppRun.view(root, "edt_phone")).setText("13900000009");
        ((CheckBox) AppRun.view(root, "cb_check")).setChecked(true);
        // This time a phone number is filled in and the agreement box is checked before the code
        // request is tapped.
        tap(root, "tv_getcode");
        Activity code = AppRun.waitForNext(login, 5000);
        assertTrue(String.valueOf(code), code instanceof LoginInputCodeActivity);

        ((EditText) AppRun.view(code.getWindow().getDecorView(), "edt_input_num")).setText(server.code("13900000009"));
        Activity complete = AppRun.waitForNext(code, 5000);
        assertTrue(String.valueOf(complete), complete instanceof LoginCompleteInfoActivity);
        View info = complete.getWindow().getDecorView();
        // Picks a gender, then moves to the next step; tv_complete is tapped only after tv_next,
        // and the taps must keep that order.
        tap(info, "tv_man");
        tap(info, "tv_next");
        tap(info, "tv_complete");
        Activity main = AppRun.waitForNext(complete, 5000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        ViewPager tabs = (ViewPager) AppRun.view(main.getWindow().getDecorView(), "vp_main");
        // The adapter may be attached later, so wait until it exists and reports four pages.
        assertTrue("home, moments, chat and me", AppRun.waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 4, 5000));
        assertTrue("the home feed shows the stand-in's hosts",
                AppRun.waitFor(() -> AppRun.texts(main.getWindow().getDecorView()).contains("小雨"), 8000));

        // A second splash in the same test finds the saved login and opens the main screen
        // directly.
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity next = AppRun.waitForNext(again, 5000);
        assertTrue("a logged-in start goes straight to the main screen: " + next, next instanceof MainActivity);

        // A command message through the IM reaches the app's dispatch (the server's hang-up tip shows).
        CommandMessage hangUp = CommandMessage.obtain("cmd", "{\"msg_type\":\"msg_hangup_called\",\"msg_obj\":{\"tip\":\"通话已结束\"}}");
        // Delivery is retried until tryReceive reports success; the msg_type in the JSON selects
        // the hang-up handling, which toasts the tip from msg_obj.
        assertTrue(AppRun.waitFor(() -> AppRun.tryReceive(hangUp), 5000));
        assertTrue(AppRun.waitFor(() -> "通话已结束".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }
}
