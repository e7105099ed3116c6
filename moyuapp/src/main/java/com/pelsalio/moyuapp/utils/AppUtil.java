/*
 * Static helpers for the keyboard, tap throttling, string joining, view margins and checking which
 * activity is in front. lastClick is the only shared state, and noFastClick2 guards it with a
 * lock.
 */
package com.pelsalio.moyuapp.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class AppUtil {
    /**
     * Starting at -1000 lets the first tap pass even soon after boot: at elapsedRealtime 500, 500
     * - (-1000) = 1500 ≥ 1000.
     */
    private static long lastClick = -1000;

    public static void hideSoftInput(Context context) {
        // Only an Activity has a window to take a token from; other contexts do nothing.
        if (!(context instanceof Activity)) return;
        Activity a = (Activity) context;
        View v = a.getCurrentFocus();
        // With nothing focused, the decor view's window token is still valid for hiding the
        // keyboard.
        if (v == null) v = a.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void showSoftInput(Activity activity) {
        if (activity == null) return;
        // The soft input mode is set even when no view has focus, so the keyboard can appear once
        // one does.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        View v = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && v != null) imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /** True when the last allowed tap is at least 1 s old. */
    public static synchronized boolean noFastClick2() {
        long now = SystemClock.elapsedRealtime();
        // Taps at 5000 and 5600 ms: the second is rejected and lastClick stays 5000, so the next
        // tap passes from 6000.
        if (now - lastClick < 1000) return false;
        lastClick = now;
        return true;
    }

    /**
     * Null and empty entries are skipped without leaving empty separators: ["a", "", null, "b"]
     * with "," gives "a,b"; a null list gives "".
     */
    public static String join(List<String> items, String sep) {
        if (items == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : items) {
            if (s == null || s.isEmpty()) continue;
            if (sb.length() > 0) sb.append(sep);
            sb.append(s);
        }
        return sb.toString();
    }

    public static void setMargins(View v, int l, int t, int r, int b) {
        // Views whose layout params carry no margins are left as they are.
        if (v != null && v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /** Whether an activity of the given class is the one in front. */
    public static boolean isActivityTop(Context context, Class<?> cls) {
        Activity top = ActivityUtils.getTopActivity();
        // isInstance also accepts subclasses, while the fallback below needs an exact class name
        // match.
        if (top != null) return cls.isInstance(top);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) asks only for the front task, and its topActivity may be null.
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && cls.getName().equals(tasks.get(0).topActivity.getClassName());
    }
}
