package com.pelsalio.moyuapp.utils;

import android.os.SystemClock;

/** Tap throttle shared by all screens: isFastClick() is true when the tap may go on (none in the last 500 ms). */
public class ClickUtils {
    private static final long MIN_GAP_MS = 500;
    private static long lastClick = -MIN_GAP_MS;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClick && now - lastClick < MIN_GAP_MS) return false; // a clock that went back (a new run) allows it
        lastClick = now;
        return true;
    }
}
