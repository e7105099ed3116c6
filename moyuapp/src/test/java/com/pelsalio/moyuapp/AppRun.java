package com.pelsalio.moyuapp;


import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelsalio.moyuapp.ui.login.LoginActivity;
import com.pelsalio.moyuapp.ui.login.LoginInputCodeActivity;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.vestday.fragments.VestNewMeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import local.stubs.moyu.MoyuServer;
import local.testing.Screens;

/** Test-side driver: the shared screen driver plus the server stand-in on the port of the app's server_url setting. */
public class AppRun extends Screens {
    static MoyuServer server;

    /** The server stand-in (started once); tests begin here, so this also clears the tap throttles an earlier test left. */
    public static MoyuServer server() throws IOException {
        clearTapThrottles();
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
        freshEventBus();
        MoyuServer s = server();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        ((EditText) view(root, "edt_phone")).setText(phone);
        ((CheckBox) view(root, "cb_check")).setChecked(true);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        view(root, "tv_getcode").performClick();
        Activity code = waitForNext(login, 15000);
        if (!(code instanceof LoginInputCodeActivity) || s.code(phone) == null) throw new IllegalStateException("no code sent to " + phone + ": " + code);
        ((EditText) view(code.getWindow().getDecorView(), "edt_input_num")).setText(s.code(phone));
        return waitForNext(code, 15000);
    }

    /** Signs a new user of this phone up (a man, or a woman) through the login and profile screens; returns the main screen. */
    public static Activity signUp(String phone, boolean man) throws IOException {
        Activity complete = signIn(phone);
        View info = complete.getWindow().getDecorView();
        for (String id : new String[]{man ? "tv_man" : "tv_woman", "tv_next", "tv_complete"}) {
            view(info, id).performClick();
            pause();
        }
        return waitForNext(complete, 15000);
    }

    /** Lets the app's clock pass a tap throttle's gap (600 ms) and the app answer a tap. */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> false, 300);
    }

    /** The main screen's "me" tab, selected as its tab is tapped: the tab fragment's view. */
    public static View meTab(Activity main) {
        ViewPager pager = (ViewPager) view(main.getWindow().getDecorView(), "vp_main");
        if (!waitFor(() -> pager.getAdapter() != null, 15000)) throw new IllegalStateException("no tabs on " + main);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        pause();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof VestNewMeFragment) return f.getView();
        throw new IllegalStateException("no me tab on " + main);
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

    /** The last showing dialog that matches, once one shows (other dialogs, a fresh start's youth-mode pop, may show too); null when none. */
    public static android.app.Dialog dialogWhere(java.util.function.Predicate<android.app.Dialog> match) {
        android.app.Dialog[] d = new android.app.Dialog[1];
        waitFor(() -> {
            d[0] = null;
            for (android.app.Dialog x : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (x.isShowing() && match.test(x)) d[0] = x;
            return d[0] != null;
        }, 15000);
        return d[0];
    }

    /** The root of the last showing dialog that shows this text, once it shows; null when none. */
    public static View dialogShowing(String text) {
        android.app.Dialog d = dialogWhere(x -> texts(x.getWindow().getDecorView()).contains(text));
        return d == null ? null : d.getWindow().getDecorView();
    }

    /** Returns to an activity that a later screen covered: it resumes, as when the screen above it closes. */
    public static void back(Activity to) {
        new Instrumentation().callActivityOnResume(to);
        waitFor(() -> false, 300);
    }

    /**
     * Each test starts the app's clock afresh, while the tap throttles keep their last tap in static fields: ButterKnife's
     * debouncer (switched back on by a main-looper message that a test's end can leave unrun) and ClickUtils. Clears both.
     */
    static void clearTapThrottles() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field last = ClickUtils.class.getDeclaredField("lastClick");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** A new default EventBus, so that the screens earlier tests left open (never destroyed under Robolectric) get none of this test's events. */
    static void freshEventBus() {
        try {
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view as a person does, after the app's tap throttle (500 ms between taps) has let the last tap go. */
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
