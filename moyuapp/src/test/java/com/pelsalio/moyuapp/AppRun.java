package com.pelsalio.moyuapp;


import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.pelsalio.moyuapp.ui.login.LoginActivity;
import com.pelsalio.moyuapp.ui.login.LoginInputCodeActivity;

import org.robolectric.Robolectric;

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
        MoyuServer s = server();
        forgetTaps();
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

    /** Opens the main screen's last tab (Me), as its tab bar does, and answers the main screen's root once the tab shows. */
    public static View meTab(Activity main) {
        View root = main.getWindow().getDecorView();
        ViewPager tabs = (ViewPager) view(root, "vp_main");
        if (!waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() > 1, 8000)) throw new IllegalStateException("no tabs");
        tabs.setCurrentItem(tabs.getAdapter().getCount() - 1);
        if (!waitFor(() -> view(root, "tvaccount") != null, 5000)) throw new IllegalStateException("no Me tab");
        return root;
    }

    /** The Me tab's function row (rv_bottom) of this name, once the server's list shows it (scrolled to as a person does). */
    public static View function(View me, String name) {
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) view(me, "rv_bottom");
        View[] row = new View[1];
        waitFor(() -> {
            if (rows.getAdapter() == null || rows.getAdapter().getItemCount() < 2) return false;
            for (int k = 0; k < rows.getChildCount(); k++) if (texts(rows.getChildAt(k)).contains(name)) row[0] = view(rows.getChildAt(k), "ll_main");
            if (row[0] == null) rows.scrollBy(0, Math.max(rows.getHeight() / 2, 1));
            return row[0] != null;
        }, 15000);
        if (row[0] == null) throw new IllegalStateException("no function " + name + " in " + texts(rows));
        return row[0];
    }

    /**
     * The app's tap throttle (ClickUtils) is a static that outlives a test while the test clock starts again, so a tap of an
     * earlier test could hold one of this test's taps: a new sign-in starts with no tap recorded, as a new run of the app does.
     */
    static void forgetTaps() {
        try {
            java.lang.reflect.Field last = com.pelsalio.moyuapp.utils.ClickUtils.class.getDeclaredField("lastClick");
            last.setAccessible(true);
            last.setLong(null, -10_000);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets ms of the app's clock pass on the main looper (a tap throttle, a countdown), however slow the machine is. */
    public static void idle(long ms) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Returns to an activity that a later screen covered: it resumes, as when the screen above it closes. */
    public static void back(Activity to) {
        new Instrumentation().callActivityOnResume(to);
        waitFor(() -> false, 300);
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
