package com.pelsalio.moyuapp.utils;

import java.util.Locale;

public class TimeUtil {
    /** Seconds as mm:ss, or h:mm:ss from one hour up. */
    public static String getTime(int seconds) {
        if (seconds < 0) seconds = 0;
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
