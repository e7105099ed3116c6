package com.peldazo.diaoyu;


import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.IOException;

import com.peldazo.diaoyu.base.BaseApp;

import local.stubs.diaoyu.DiaoyuServer;
import local.testing.Screens;

/** Test-side driver: the shared screen driver plus the server stand-in on the port of the app's server_url setting. */
public class AppRun extends Screens {
    static DiaoyuServer server;

    public static DiaoyuServer server() throws IOException {
        if (server == null) {
            server = DiaoyuServer.start(settingPort(R.string.server_url));
        }
        return server;
    }

    /** A new member of the server, signed in as the app stores it; its id. */
    public static int member(String nick) throws IOException {
        int id = server().addMember(nick);
        BaseApp.getModel().setIds("" + id);
        return id;
    }

    public static View view(Activity a, String idName) {
        return view(a.getWindow().getDecorView(), idName);
    }

    /** Taps row pos of a list (or the row's view idName) once it is scrolled to and laid out. */
    public static void tapRow(RecyclerView list, int pos, String idName) {
        list.scrollToPosition(pos);
        waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null, 3000);
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        (idName == null ? row : view(row, idName)).performClick();
    }

    /** Fills a form screen's inputs (ll_form) in order and taps its button. */
    public static void submitForm(Activity form, String... values) {
        ViewGroup box = (ViewGroup) view(form, "ll_form");
        for (int i = 0, f = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) ((EditText) box.getChildAt(i)).setText(values[f++]);
        }
        view(form, "bt_form").performClick();
    }
}
