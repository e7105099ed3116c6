/*
 * Stores a single key in a private preferences file, picking the typed put from the value's
 * runtime class and falling back to toString.
 */
package com.garnevik.wchat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/** Writes one value of any plain type to the shared preferences file "share_data". */
public class SharedPreferencesUtils {
    public static final String FILE_NAME = "share_data";

    @SuppressWarnings("unchecked")
    public static void put(Context context, String key, Object value) {
        // A null context or key writes nothing; a null value removes the key.
        if (context == null || key == null) return;
        SharedPreferences.Editor e = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value == null) e.remove(key);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Set) e.putStringSet(key, (Set<String>) value);
        else e.putString(key, value.toString());
        // apply writes asynchronously: a read right after sees the new value in memory, but the
        // file may lag behind.
        e.apply();
    }
}
