package com.pelsalio.moyuapp;


import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelsalio.moyuapp.ui.login.LoginActivity;
import com.pelsalio.moyuapp.ui.login.LoginInputCodeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import local.stubs.moyu.MoyuServer;
import local.testing.Screens;

/** Test-side driver: the shared screen driver plus the server stand-in on the port of the app's server_url setting. */
public class AppRun extends Screens {
    static MoyuServer server;

    public static MoyuServer server() throws IOException {
        if (server == null) {
            server = MoyuServer.start(settingPort(R.string.server_url));
        }
        return server;
    }

    /**
     * Signs the stand-in's user of this phone in as a person does on the app's login screen (phone, agreement tick, get the
     * code, type it), and returns the screen the app opens next: MainActivity for a user whose profile is complete.
     */
    public static Activity signIn(String phone) throws IOException {
        freshStatics();
        MoyuServer s = server();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        ((EditText) view(root, "edt_phone")).setText(phone);
        ((CheckBox) view(root, "cb_check")).setChecked(true);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        view(root, "tv_getcode").performClick();
        Activity code = waitForNext(login, 5000);
        if (!(code instanceof LoginInputCodeActivity) || s.code(phone) == null) throw new IllegalStateException("no code sent to " + phone + ": " + code);
        ((EditText) view(code.getWindow().getDecorView(), "edt_input_num")).setText(s.code(phone));
        return waitForNext(code, 5000);
    }

    /**
     * The next screen the app asks for, as its intent, without starting it (for screens that other parts of the app own);
     * null when none is asked for in ms.
     */
    public static Intent startedIntent(long ms) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, ms);
        return next[0];
    }

    /** Grants the camera and microphone, as a person does when a call first asks for them. */
    public static void grantCallPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Static state an earlier test's screens (never destroyed under Robolectric) would share with this one: a new default
     * EventBus, so that they get none of this test's events, and no last tap for the app's tap throttle (whose clock
     * starts again in each test).
     */
    static void freshStatics() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field tap = com.pelsalio.moyuapp.utils.ClickUtils.class.getDeclaredField("lastClick");
            tap.setAccessible(true);
            tap.set(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view as a person does, after the app's tap throttle (500 ms between taps) has let the last tap go. */
    public static void tap(View v) {
        waitFor(() -> false, 600);
        v.performClick();
    }

    /** Taps the shown view whose text is text (or its nearest clickable parent), as a person taps a label; false when none shows. */
    public static boolean tapText(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v != null && v.performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The IM user signed in through the app (RongStandIn), once connected. */
    public static boolean imSignedIn(String imAccount) {
        return imAccount.equals(local.stubs.rong.RongStandIn.currentUserId())
                && local.stubs.rong.RongStandIn.status() == io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /** Signs a new user of this phone up through the app's profile pages (a woman or a man, born 1991-6-1) and returns the main screen. */
    public static Activity signUp(String phone, boolean woman) throws IOException {
        Activity complete = signIn(phone);
        if (!(complete instanceof com.pelsalio.moyuapp.ui.login.LoginCompleteInfoActivity)) throw new IllegalStateException("not a new user: " + complete);
        View info = complete.getWindow().getDecorView();
        for (String id : new String[]{woman ? "tv_woman" : "tv_man", "tv_next", "tv_complete"}) tap(view(info, id));
        return waitForNext(complete, 5000);
    }
}
