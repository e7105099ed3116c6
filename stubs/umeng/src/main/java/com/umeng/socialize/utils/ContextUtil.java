// Stand-in for Umeng's ContextUtil: the application context the SDK was given.
package com.umeng.socialize.utils;

import android.app.ActivityThread;
import android.content.Context;

public class ContextUtil {
    private static Context context;

    private ContextUtil() {
    }

    public static void setContext(Context c) {
        if (c != null) context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Context getContext() { return context != null ? context : ActivityThread.currentApplication(); }

    public static String getPackageName() {
        Context c = getContext();
        return c == null ? "" : c.getPackageName();
    }
}
