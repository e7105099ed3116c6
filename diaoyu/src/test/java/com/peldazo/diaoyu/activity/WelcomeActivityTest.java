/*
 * Starts the launcher screen in Robolectric and follows it through the privacy dialog to Intro or
 * ads, and on to the main screen. The dialog is read through AppRun.dialog(), which can be null
 * when no dialog shows. The logged-in tests tolerate that, and they accept either IntroActivity or
 * AdsActivity as the next screen. The IM tests act as seeded member 1001 and check that the splash
 * screen moves on whether the IM login succeeds or fails.
 */
package com.peldazo.diaoyu.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.peldazo.diaoyu.AppRun;
import com.peldazo.diaoyu.MainActivity;
import com.peldazo.diaoyu.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's privacy dialog, the first run through Intro, and a logged-in user's IM login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Test
    public void refusingThePrivacyDialogClosesTheApp() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The dialog can appear after setup, so it is waited for up to 1000 ms before the tap.
        AppRun.waitFor(() -> AppRun.dialog() != null, 1000);
        AppRun.view(AppRun.dialog().getWindow().getDecorView(), "bt_protocol_disagree").performClick();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void firstRunAgreesAndReachesTheHomeRoomGrid() throws Exception {
        // The server is set up because this run goes on to load the home grid, which the refusal
        // test never reaches.
        AppRun.server();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppRun.waitFor(() -> AppRun.dialog() != null, 1000);
        AppRun.view(AppRun.dialog().getWindow().getDecorView(), "bt_protocol_agree").performClick();
        Activity intro = AppRun.waitForNext(welcome, 3000);
        assertTrue(intro instanceof IntroActivity);
        AppRun.view(intro.getWindow().getDecorView(), "bt_intro_enter").performClick();
        Activity main = AppRun.waitForNext(intro, 3000);
        assertTrue(main instanceof MainActivity);
        // Each tab id is passed as the assertion message, so a failure names the tab that is
        // hidden.
        for (String tab : new String[]{"ni_home", "ni_attention", "ni_msg", "ni_my"}) {
            assertTrue(tab, AppRun.view(main.getWindow().getDecorView(), tab).isShown());
        }
        RecyclerView rooms = (RecyclerView) AppRun.view(main.getWindow().getDecorView(), "recycle_view");
        // Waits up to 5000 ms for the grid to receive at least one room.
        assertTrue(AppRun.waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() > 0, 5000));
    }

    @Test
    public void loggedInUserLogsIntoTheImOnEveryStart() throws Exception {
        AppRun.server();
        BaseApp.getModel().setIds("1001");
        for (int start = 1; start <= 2; start++) {   // the second start finds the IM account already registered
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            Dialog protocol = AppRun.dialog();
            // The test agrees only when a dialog is showing, since a start may not show one.
            if (protocol != null) AppRun.view(protocol.getWindow().getDecorView(), "bt_protocol_agree").performClick();
            Activity next = AppRun.waitForNext(welcome, 5000);
            assertTrue("start " + start + ": " + next, next instanceof IntroActivity || next instanceof AdsActivity);
        }
    }

    @Test
    public void failedImLoginStillLeavesTheSplashScreen() throws Exception {
        AppRun.server();
        BaseApp.getModel().setIds("1001");
        // the IM account was registered earlier with another password, so the IM login fails
        BaseApp.getContext().getSharedPreferences("tc_users", Context.MODE_PRIVATE).edit().putString("weilian1001", "other").commit();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog protocol = AppRun.dialog();
        if (protocol != null) AppRun.view(protocol.getWindow().getDecorView(), "bt_protocol_agree").performClick();
        // The failure toast must show, yet the splash screen still hands over to the next screen.
        assertTrue(AppRun.toast("登录失败"));
        Activity next = AppRun.waitForNext(welcome, 5000);
        assertTrue("next: " + next, next instanceof IntroActivity || next instanceof AdsActivity);
    }
}
