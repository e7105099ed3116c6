package com.pelsalio.moyuapp.ui.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelsalio.moyuapp.AppRun;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/** Steps the "me" tests share: taps, the screens the me tab and settings open, dialogs, toasts and the server's record. */
final class MeSteps {
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps the view of this id as a person does, and lets the app answer. */
    static void tap(View root, String id) {
        View v = AppRun.view(root, id);
        if (v == null) throw new AssertionError("no view " + id);
        v.performClick();
        AppRun.pause();
    }

    /** Taps the view of this id on screen a and returns the screen that opens. */
    static Activity open(Activity a, String id) {
        tap(root(a), id);
        return AppRun.waitForNext(a, 10000);
    }

    /** The screen that the me tab's view of this id opens. */
    static Activity fromMe(Activity main, String id) {
        tap(AppRun.meTab(main), id);
        return AppRun.waitForNext(main, 10000);
    }

    static Activity settings(Activity main) {
        return fromMe(main, "ll_setting");
    }

    /** The last dialog showing over this screen (null: over any screen), once it shows. */
    static Dialog dialogOver(Activity owner) {
        Dialog[] d = new Dialog[1];
        AppRun.waitFor(() -> (d[0] = showing(owner)) != null, 10000);
        return d[0];
    }

    /** The last showing dialog of this class, once it shows. */
    static <T extends Dialog> T shown(Class<T> type) {
        Dialog[] d = new Dialog[1];
        AppRun.waitFor(() -> {
            for (Dialog x : ShadowDialog.getShownDialogs()) if (type.isInstance(x) && x.isShowing()) d[0] = x;
            return d[0] != null;
        }, 10000);
        return type.cast(d[0]);
    }

    private static Dialog showing(Activity owner) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--)
            if (all.get(i).isShowing() && (owner == null || activityOf(all.get(i).getContext()) == owner)) return all.get(i);
        return null;
    }

    private static Activity activityOf(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    static boolean shows(Activity a, String text) {
        return AppRun.waitFor(() -> AppRun.texts(root(a)).contains(text), 10000);
    }

    static boolean toast(String text) {
        return AppRun.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** The server's answer to action for the user of this phone. */
    static JsonElement ask(String phone, String action, String... params) throws IOException {
        return AppRun.server().as(phone, action, params);
    }

    static JsonObject info(String phone) throws IOException {
        return ask(phone, "user/info").getAsJsonObject();
    }
}
