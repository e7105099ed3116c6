package com.peldazo.diaoyu.utils;

import android.os.SystemClock;

/**
 * Drops a tap that follows the last accepted one within 800 ms (a clock that starts over, as after
 * a reboot, drops none).
 */
public class ClickUtil {
    private static final long MIN_GAP = 800;
    private static long last = -MIN_GAP;

    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= last && now - last < MIN_GAP) return false;
        last = now;
        return true;
    }
}
