/*
 * Reads display metrics from a context's resources and converts dp to pixels with them; a null
 * context falls back to the application context.
 */
package com.pelsalio.moyuapp.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** Display sizes and dp conversion. */
public class ScreenUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int getScreenWidth() { return getScreenWidth(null); }

    public static int getScreenWidth(Context context) { return metrics(context).widthPixels; }

    public static int getScreenHeight() { return metrics(null).heightPixels; }

    /** Height of the app window (without system bars when the context is an activity). */
    public static int getWindowsHeight(Context context) {
        if (context instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            return dm.heightPixels;
        }
        return metrics(context).heightPixels;
    }

    public static void setFullScreen(Activity activity) {
        if (activity == null) return;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    static DisplayMetrics metrics(Context context) {
        // The no-argument size getters pass null, so they always measure through the application
        // context.
        Context c = context != null ? context : com.blankj.utilcode.util.Utils.getApp();
        return c.getResources().getDisplayMetrics();
    }
}
