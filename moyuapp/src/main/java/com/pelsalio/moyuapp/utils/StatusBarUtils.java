/*
 * Both public methods share one routine that makes the status bar transparent and lays the content
 * out beneath it. The two differ only in the light-status-bar flag.
 */
package com.pelsalio.moyuapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Draws the activity under a transparent status bar, with light (white) or dark (black) status icons. */
public class StatusBarUtils {
    public static void setWindowStatusFullWithWhiteFont(Context context) { apply(context, false); }

    public static void setWindowStatusFullWithBlackFont(Context context) { apply(context, true); }

    private static void apply(Context context, boolean darkIcons) {
        // A context that is not an activity has no window here, so the call does nothing.
        if (!(context instanceof Activity)) return;
        Window w = ((Activity) context).getWindow();
        // The translucent flag would override the colour set below, and setStatusBarColor takes
        // effect only while the window draws system bar backgrounds.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        w.getDecorView().setSystemUiVisibility(flags);
    }
}
