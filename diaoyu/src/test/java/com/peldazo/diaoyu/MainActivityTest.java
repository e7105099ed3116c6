/*
 * Signs in as member 1001 by writing the stored id, then starts the main screen. It then forces
 * the member offline from the IM side and checks that the app lands on the login screen, with the
 * id emptied and the push alias removed.
 */
package com.peldazo.diaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.peldazo.diaoyu.activity.LoginActivity;
import com.peldazo.diaoyu.base.BaseApp;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.stubs.im.ImStandIn;

/** A login elsewhere (the IM's force-offline) logs this device out to the login screen and clears the push alias. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void loginElsewhereLogsOutToLogin() throws Exception {
        AppRun.server();
        BaseApp.getModel().setIds("1001");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen is expected to have set the push alias to the signed-in id during
        // startup.
        assertEquals("1001", JPushInterface.getStoredAlias(main));
        ImStandIn.forceOffline();
        // Waits up to 3 s for the next activity started from the main screen.
        Activity login = AppRun.waitForNext(main, 3000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        assertEquals("", BaseApp.getModel().getIds());
        assertNull(JPushInterface.getStoredAlias(login));
    }
}
