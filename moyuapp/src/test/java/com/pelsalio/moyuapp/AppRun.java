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

import org.json.JSONObject;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;
import io.rong.message.CommandMessage;
import local.stubs.moyu.CallArea;
import local.stubs.moyu.MoyuServer;
import local.stubs.rong.RongStandIn;
import local.stubs.rtm.RtmStandIn;
import local.testing.Screens;

/** Test-side driver: the shared screen driver plus the server stand-in on the port of the app's server_url setting. */
public class AppRun extends Screens {
    static MoyuServer server;
    private static android.app.Application serverApp;
    private static okhttp3.OkHttpClient serverClient;

    /**
     * The server stand-in, started afresh for each test (each has an app of its own), so that no test sees
     * what an earlier one left there; tests begin here, so this also clears the tap throttles an earlier test left and cancels
     * the requests its screens still had under way (their answers, reaching this test's app, would go on as if signed out).
     */
    public static MoyuServer server() throws IOException {
        clearTapThrottles();
        if (serverApp != RuntimeEnvironment.getApplication()) {
            if (server != null) server.stop();
            if (serverClient != null) serverClient.dispatcher().cancelAll();
            server = null;
            serverApp = RuntimeEnvironment.getApplication();
            serverClient = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        }
        if (server == null) {
            server = MoyuServer.start(settingPort(R.string.server_url));
            // The server's pushes reach the app as the IM's command messages.
            CallArea.push = (im, json) -> RongStandIn.sendAs("system", im, CommandMessage.obtain("cmd", json), null);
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
        Activity code;
        // a login screen that an earlier test's leftover screens open (signing their own app out) is passed over
        do code = waitForNext(login, 15000); while (code instanceof LoginActivity);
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

    /** Lets the app's HTTP calls on the way be answered and their answers reach its screens (at most 5 s). */
    public static void settle() {
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        settle(() -> d.runningCallsCount() + d.queuedCallsCount(), 5000);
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

    /** Selects the main screen's tab at index (of its four), as its tab is tapped. */
    public static void tab(Activity main, int index) {
        ViewPager tabs = (ViewPager) view(main.getWindow().getDecorView(), "vp_main");
        if (!waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 4, 8000)) throw new IllegalStateException("no tabs on " + main);
        tabs.setCurrentItem(index);
        waitFor(() -> false, 300);
    }

    /**
     * The dialog shown last, null when it no longer shows. A fresh start's youth-mode pop is passed over: it shows over the main
     * screen whenever the server's answer comes, before or after the dialog a test waits for.
     */
    public static android.app.Dialog dialog() {
        java.util.List<android.app.Dialog> all = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int k = all.size() - 1; k >= 0; k--) {
            android.view.ViewGroup content = all.get(k).findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0 && content.getChildAt(0) instanceof com.pelsalio.moyuapp.dialog.SecurityLimitPop) continue;
            return all.get(k).isShowing() ? all.get(k) : null;
        }
        return null;
    }

    /** The view id in the showing dialog; null when no dialog or no such view shows. */
    public static View dialogView(String id) {
        android.app.Dialog d = dialog();
        return d == null ? null : view(d.getWindow().getDecorView(), id);
    }

    /** The extras of a gift message as the IM carries them: 阿杰 sends one 跑车 (gift 3, its picture and animation on the server). */
    public static java.util.Map<String, String> carGift(boolean showEnd) throws IOException {
        java.util.Map<String, String> gift = new java.util.HashMap<>();
        gift.put("id", "3");
        gift.put("name", "跑车");
        gift.put("icon", "gift_car.png");
        gift.put("coin", "520");
        gift.put("show_image", "gift_car.svga");
        gift.put("image_host", "http://127.0.0.1:" + server().port() + "/files/");
        gift.put("num", "1");
        gift.put("showEnd", String.valueOf(showEnd));
        gift.put("sendNick", "阿杰");
        return gift;
    }

    /** Hands the app a server push (the IM's command message from "system"); false while the app's IM is not connected yet. */
    public static boolean tryReceive(CommandMessage m) {
        try {
            RongStandIn.receive("system", m);
            return true;
        } catch (RuntimeException notConnectedYet) {
            return false;
        }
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
     * debouncer (switched back on by a main-looper message that a test's end can leave unrun), ClickUtils and AppUtil. Clears them.
     */
    static void clearTapThrottles() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field clickUtilsLast = ClickUtils.class.getDeclaredField("lastClick");
            clickUtilsLast.setAccessible(true);
            clickUtilsLast.setLong(null, Long.MIN_VALUE / 2);
            Field appUtilLast = com.pelsalio.moyuapp.utils.AppUtil.class.getDeclaredField("lastClick");
            appUtilLast.setAccessible(true);
            appUtilLast.setLong(null, Long.MIN_VALUE / 2);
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

    /** Taps the view idName under root (as tap(View) does). */
    public static void tap(View root, String idName) {
        View v = view(root, idName);
        if (v == null) throw new IllegalStateException("no view " + idName);
        tap(v);
    }

    /** Taps the shown view whose text is text (or its nearest clickable parent), as a person taps a label; false when none shows. */
    public static boolean tapText(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v != null && v.performClick();
    }

    /** The first shown TextView under v whose text is text (null when none). */
    public static View find(View v, String text) {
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

    /**
     * What the app of another user (signing in at the server with the phone's code, which signs out that user's other
     * sign-ins) asks the server: posts the form kv (name, value, ...) to action and returns the answer's data.
     */
    public static JSONObject post(String phone, String action, Object... kv) throws Exception {
        http(null, "auth/send_code", "phone", phone);
        return http(http(null, "auth/code_login", "phone", phone, "captcha", server().code(phone)).getString("token"), action, kv);
    }

    private static JSONObject http(String token, String action, Object... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int k = 0; k < kv.length; k += 2)
            form.append(k == 0 ? "" : "&").append(kv[k]).append('=').append(java.net.URLEncoder.encode(String.valueOf(kv[k + 1]), "UTF-8"));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server().port() + "/api/" + action).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write(form.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        JSONObject answer = new JSONObject(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        if (answer.getInt("ret") != MoyuServer.OK) throw new IllegalStateException(action + ": " + answer);
        return answer.optJSONObject("data");
    }

    /** The other party of a call (a user signed in to the RTM stand-in under its IM account): rings, answers, joins and leaves. */
    public static class Peer implements RtmCallEventListener {
        public final RtmClient client;
        /** The invitation this party received last, and the one it sent last. */
        public volatile RemoteInvitation invited;
        public volatile LocalInvitation sent;
        public volatile String state = "";
        private String channel;
        private final int uid;

        public Peer(String imAccount, int uid) {
            this.uid = uid;
            client = RtmStandIn.peer(imAccount, this, null);
        }

        /** Accepts the ringing invitation and joins its channel. */
        public void accept() {
            client.getRtmCallManager().acceptRemoteInvitation(invited, null);
            join(invited.getChannelId());
        }

        public void refuse() { client.getRtmCallManager().refuseRemoteInvitation(invited, null); }

        /** Hangs up the call this party placed before it is answered. */
        public void cancel() { client.getRtmCallManager().cancelLocalInvitation(sent, null); }

        /** Calls imAccount (type 1 video, 0 voice) as the user userId, as the app's own invitations carry it. */
        public void call(String imAccount, int type, int userId, String nick) throws Exception {
            sent = client.getRtmCallManager().createLocalInvitation(imAccount);
            sent.setChannelId("call_peer_" + userId + "_" + System.nanoTime());
            sent.setContent(new JSONObject().put("call_type", type).put("call_from", 0).put("user_id", userId).put("nick_name", nick).toString());
            client.getRtmCallManager().sendLocalInvitation(sent, null);
        }

        public void join(String channel) {
            this.channel = channel;
            RtcEngine.remoteJoin(channel, uid);
        }

        /** Hangs up: leaves the channel. */
        public void leave() { RtcEngine.remoteLeave(channel, uid); }

        public void logout() { client.logout(null); }

        @Override public void onLocalInvitationReceivedByPeer(LocalInvitation i) { state = "ringing"; }
        @Override public void onLocalInvitationAccepted(LocalInvitation i, String response) { state = "accepted"; join(i.getChannelId()); }
        @Override public void onLocalInvitationRefused(LocalInvitation i, String response) { state = "refused"; }
        @Override public void onLocalInvitationCanceled(LocalInvitation i) { state = "canceled"; }
        @Override public void onLocalInvitationFailure(LocalInvitation i, int errorCode) { state = "failed"; }
        @Override public void onRemoteInvitationReceived(RemoteInvitation i) { invited = i; state = "invited"; }
        @Override public void onRemoteInvitationAccepted(RemoteInvitation i) { state = "accepted"; }
        @Override public void onRemoteInvitationRefused(RemoteInvitation i) { state = "refused"; }
        @Override public void onRemoteInvitationCanceled(RemoteInvitation i) { state = "canceled"; }
        @Override public void onRemoteInvitationFailure(RemoteInvitation i, int errorCode) { state = "failed"; }
    }
}
