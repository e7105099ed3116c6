package com.pelsalio.moyuapp;


import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelsalio.moyuapp.ui.login.LoginActivity;
import com.pelsalio.moyuapp.ui.login.LoginInputCodeActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;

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
        MoyuServer s = server();
        clicksAgain();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        ((EditText) view(root, "edt_phone")).setText(phone);
        ((CheckBox) view(root, "cb_check")).setChecked(true);
        view(root, "tv_getcode").performClick();
        Activity code = waitForNext(login, 5000);
        if (!(code instanceof LoginInputCodeActivity) || s.code(phone) == null) throw new IllegalStateException("no code sent to " + phone + ": " + code);
        ((EditText) view(code.getWindow().getDecorView(), "edt_input_num")).setText(s.code(phone));
        return waitForNext(code, 5000);
    }

    /**
     * A new run of the app takes taps: ButterKnife's tap debounce is static, re-armed by a task on the main looper, and a
     * test that ends before that task runs (Robolectric drops the looper's tasks between tests) would leave it off.
     */
    static void clicksAgain() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view as a person does: not within the app's tap throttle (ClickUtils, 500 ms) of the tap before. */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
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
}
