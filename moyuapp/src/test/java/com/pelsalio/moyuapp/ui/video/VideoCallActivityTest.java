package com.pelsalio.moyuapp.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;


import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** MM11: a video call placed from a host's profile (reached from the home feed), answered, talked and hung up by the host. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallActivityTest {
    AppRun.Peer host;

    @After
    public void tearDown() {
        CallManager.getInstance().handUpAllCall(null);
        if (host != null) host.logout();
    }

    /** Opens the profile of the home feed's card showing nick. */
    static Activity profileFromHome(Activity main, String nick) {
        View root = main.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).contains(nick), 8000));
        View card = AppRun.withText(root, nick);
        while (AppRun.view(card, "llhtsrview") == null) card = (View) card.getParent();
        AppRun.view(card, "llhtsrview").performClick();
        return AppRun.waitForNext(main, 5000);
    }

    @Test
    public void aManCallsAHostWhoAnswersAndHangsUp() throws Exception {
        host = new AppRun.Peer("moyu_10001", 501);
        Activity main = AppRun.signIn("13800000005");
        Activity profile = profileFromHome(main, "小雨");
        assertTrue(String.valueOf(profile), profile instanceof UserDetailNewActivity);
        AppRun.view(profile.getWindow().getDecorView(), "fl_video").performClick();
        Activity call = AppRun.waitForNext(profile, 5000);
        assertTrue(String.valueOf(call), call instanceof VideoCallActivity);
        View root = call.getWindow().getDecorView();
        assertTrue("the host's phone rings", AppRun.waitFor(() -> host.invited != null, 5000));
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).contains("小雨"), 5000));
        System.out.println("RINGING " + AppRun.texts(root));

        host.accept();
        assertTrue("connected", AppRun.waitFor(() -> CallManager.getInstance().getCallState() == 1
                && AppRun.view(root, "layout_connecting").getVisibility() == View.VISIBLE, 5000));
        assertTrue("the timer runs", AppRun.waitFor(() -> AppRun.texts(root).contains("00:02"), 5000));
        System.out.println("TALKING " + AppRun.texts(root));
        host.leave();
        assertTrue(AppRun.waitFor(call::isFinishing, 5000));
        assertEquals("对方已挂断", ShadowToast.getTextOfLatestToast());
    }
}
