package com.pelsalio.moyuapp.utils;

import android.os.SystemClock;

/** Tap throttle of its own: isFastClick() is true when the last allowed tap is at least 1 s old. */
public class DoubleClickUtil {
    private static long last = -1000;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - last < 1000) return false;
        last = now;
        return true;
    }
}
