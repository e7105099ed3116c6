/*
 * Logs errors under one fixed tag; a null message is logged as "null".
 */
package com.peldazo.diaoyu.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "diaoyu";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
