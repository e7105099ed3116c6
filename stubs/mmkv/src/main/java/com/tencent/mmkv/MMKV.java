// Stand-in for Tencent's MMKV (a native key-value store): a small replacement kept in SharedPreferences files "mmkv_<id>", written at once.
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1, MULTI_PROCESS_MODE = 2;
    private static final Map<String, MMKV> OPEN = new HashMap<>();
    private static Context context;
    private static String rootDir;
    private final String name;

    private MMKV(String name) { this.name = name; }

    /** The store's SharedPreferences in the running application (a test host starts a new one, with empty stores, per test). */
    private SharedPreferences sp() {
        Context c = ActivityThread.currentApplication();
        return (c != null ? c : context).getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        return initialize(context.getFilesDir().getAbsolutePath() + "/mmkv");
    }

    /** The root directory is only remembered: the values live in SharedPreferences. */
    public static String initialize(String dir) {
        rootDir = dir;
        return dir;
    }

    public static String getRootDir() { return rootDir; }

    public static MMKV defaultMMKV() { return mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE); }

    public static MMKV mmkvWithID(String id) { return mmkvWithID(id, SINGLE_PROCESS_MODE); }

    /**
     * mode is ignored and one instance is kept per id; MMKV's MULTI_PROCESS_MODE shares a store
     * between processes, which these private SharedPreferences do not.
     */
    public static synchronized MMKV mmkvWithID(String id, int mode) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (context == null && ActivityThread.currentApplication() == null) throw new IllegalStateException("no application context");
        return OPEN.computeIfAbsent(id, k -> new MMKV("mmkv_" + k));
    }

    // ---- MMKV's own API ----
    public boolean encode(String key, boolean value) { sp().edit().putBoolean(key, value).apply(); return true; }
    /**
     * Each encode returns true whatever happens to the write, where MMKV returns whether its
     * native store took the value.
     */
    public boolean encode(String key, int value) { sp().edit().putInt(key, value).apply(); return true; }
    public boolean encode(String key, long value) { sp().edit().putLong(key, value).apply(); return true; }
    public boolean encode(String key, float value) { sp().edit().putFloat(key, value).apply(); return true; }
    public boolean encode(String key, String value) { sp().edit().putString(key, value).apply(); return true; }
    public boolean decodeBool(String key, boolean def) { return sp().getBoolean(key, def); }
    public int decodeInt(String key, int def) { return sp().getInt(key, def); }
    public long decodeLong(String key, long def) { return sp().getLong(key, def); }
    public float decodeFloat(String key, float def) { return sp().getFloat(key, def); }
    public String decodeString(String key, String def) { return sp().getString(key, def); }
    public String decodeString(String key) { return sp().getString(key, null); }
    public void removeValueForKey(String key) { sp().edit().remove(key).apply(); }
    public void clearAll() { sp().edit().clear().apply(); }

    // ---- SharedPreferences ----
    @Override public Map<String, ?> getAll() { return sp().getAll(); }
    @Override public String getString(String key, String def) { return sp().getString(key, def); }
    @Override public Set<String> getStringSet(String key, Set<String> def) { return sp().getStringSet(key, def); }
    @Override public int getInt(String key, int def) { return sp().getInt(key, def); }
    @Override public long getLong(String key, long def) { return sp().getLong(key, def); }
    @Override public float getFloat(String key, float def) { return sp().getFloat(key, def); }
    @Override public boolean getBoolean(String key, boolean def) { return sp().getBoolean(key, def); }
    @Override public boolean contains(String key) { return sp().contains(key); }
    @Override public Editor edit() { return this; }
    /**
     * MMKV itself throws UnsupportedOperationException for getAll() and for registering or
     * unregistering a listener; this stub passes all three to SharedPreferences.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { sp().registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { sp().unregisterOnSharedPreferenceChangeListener(l); }

    // ---- SharedPreferences.Editor: each change is written at once ----
    @Override public Editor putString(String key, String value) { sp().edit().putString(key, value).apply(); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { sp().edit().putStringSet(key, values).apply(); return this; }
    @Override public Editor putInt(String key, int value) { sp().edit().putInt(key, value).apply(); return this; }
    @Override public Editor putLong(String key, long value) { sp().edit().putLong(key, value).apply(); return this; }
    @Override public Editor putFloat(String key, float value) { sp().edit().putFloat(key, value).apply(); return this; }
    @Override public Editor putBoolean(String key, boolean value) { sp().edit().putBoolean(key, value).apply(); return this; }
    @Override public Editor remove(String key) { sp().edit().remove(key).apply(); return this; }
    @Override public Editor clear() { sp().edit().clear().apply(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
