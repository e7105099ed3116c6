/*
 * Opens one fixed-name, app-private SharedPreferences store, so every caller shares the same
 * key-value file.
 */
package com.soldatec.livework.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    public static SharedPreferences getPreferences(Context ctx) {
        return ctx.getSharedPreferences("io.agora.openlive", Context.MODE_PRIVATE);
    }
}
