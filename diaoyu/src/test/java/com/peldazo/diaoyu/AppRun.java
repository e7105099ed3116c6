package com.peldazo.diaoyu;


import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;

import com.peldazo.diaoyu.base.BaseApp;

import local.stubs.diaoyu.DiaoyuServer;
import local.testing.Screens;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Test-side driver: the shared screen driver plus the server stand-in on the port of the app's server_url setting. */
public class AppRun extends Screens {
    /** How long a step waits for the app (a slow, shared machine). */
    public static final long WAIT = 15000;
    static DiaoyuServer server;

    public static DiaoyuServer server() throws IOException {
        if (server == null) {
            server = DiaoyuServer.start(settingPort(R.string.server_url));
        }
        return server;
    }

    /** A new member of the server (its phone, password 123456, the given fields set), signed in as the app stores it; its id. */
    public static int member(String nick, Object... fields) throws IOException {
        int id = server().addMember(nick, fields);
        BaseApp.getModel().setIds("" + id);
        BaseApp.getModel().setUserPhone(server().get("member", id).get("tel").getAsString());
        return id;
    }

    /** The main screen of the signed-in member with the bottom tab (ni_home, ni_msg, ni_my...) chosen. */
    public static Activity main(String tab) throws IOException {
        server();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, tab);
        return main;
    }

    public static View view(Activity a, String idName) {
        return view(a.getWindow().getDecorView(), idName);
    }

    /** Taps the view with that id in the activity and answers the activity it opened. */
    public static Activity open(Activity from, String id) {
        tap(from, id);
        return waitForNext(from, WAIT);
    }

    /** Taps the view with that id once it shows. */
    public static void tap(Activity in, String id) {
        View[] v = new View[1];
        waitFor(() -> (v[0] = view(in, id)) != null && v[0].isShown(), WAIT);
        v[0].performClick();
    }

    /** The first shown view under root whose text is text. */
    public static View byText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the shown text as a finger does: the click goes to the nearest clickable view holding it. */
    public static void tapText(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = byText(root, text)) != null, WAIT);
        View v = found[0];
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps row pos of a list (or the row's view idName) once it is scrolled to and laid out. */
    public static void tapRow(RecyclerView list, int pos, String idName) {
        list.scrollToPosition(pos);
        waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null, 3000);
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        (idName == null ? row : view(row, idName)).performClick();
    }

    /** Waits until some shown text of the activity holds that text. */
    public static boolean shows(Activity a, String text) {
        return waitFor(() -> texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)), WAIT);
    }

    /** Fills a form screen's first inputs (ll_form) in order. */
    public static void fill(Activity form, String... values) {
        ViewGroup box = (ViewGroup) view(form, "ll_form");
        for (int i = 0, f = 0; i < box.getChildCount() && f < values.length; i++) {
            if (box.getChildAt(i) instanceof EditText) ((EditText) box.getChildAt(i)).setText(values[f++]);
        }
    }

    /** Fills a form screen's inputs (ll_form) in order and taps its button. */
    public static void submitForm(Activity form, String... values) {
        fill(form, values);
        view(form, "bt_form").performClick();
    }

    /** Waits for a toast with that text. */
    public static boolean toast(String text) {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), WAIT);
    }
}
