/*
 * Reads and writes one private preferences file through the application context, so every caller's
 * context reaches the same file. put picks the typed setter from the value's runtime type, and get
 * picks the getter from the default's type. A key must therefore be read with a default of the
 * type it was stored with.
 */
package com.peldazo.diaoyu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings in SharedPreferences; the default value's type decides how a key is read.
 */
public class SPUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor e = sp(context).edit();
        // A value that is none of the four types, such as a Double, is stored as its toString, so
        // 1.5d is saved as the string "1.5"; a null value stores a null string.
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, value == null ? null : value.toString());
        // apply returns before the write reaches disk, though later reads in this process already
        // see the new value.
        e.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        // Reading a key stored under another type with this getter throws ClassCastException; for
        // example, a string key read with an Integer default.
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
