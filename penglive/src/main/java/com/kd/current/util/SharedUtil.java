package com.kd.current.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.kd.current.PLiveApp;

/**
 * App settings in one SharedPreferences file. Every value is kept as a string, so a key saved as
 * int can be read as String and the other way round; saving null removes the key.
 */
public class SharedUtil {

    private static SharedPreferences sp() {
        return PLiveApp.getpLiveApp().getSharedPreferences(StaticClass.appFile, Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void save(String key, boolean value) {
        save(key, String.valueOf(value));
    }

    public static void save(String key, int value) {
        save(key, String.valueOf(value));
    }

    public static String read(String key, String def) {
        return sp().getString(key, def);
    }

    public static boolean read(String key, boolean def) {
        String v = read(key, (String) null);
        return v == null ? def : Boolean.parseBoolean(v);
    }

    public static int read(String key, int def) {
        try {
            return Integer.parseInt(read(key, (String) null));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
