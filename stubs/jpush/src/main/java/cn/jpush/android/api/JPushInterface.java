// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface: keeps the alias in SharedPreferences (no push service).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;

public class JPushInterface {
    private static final String PREFS = "jpush_standin", ALIAS = "alias";

    public static void setDebugMode(boolean debug) {}

    public static void init(Context context) {}

    /** Sets (or, when empty, clears) the alias; sequence identifies the call. */
    public static void setAlias(Context context, int sequence, String alias) { store(context, alias); }

    /** The older form: sets the alias, then reports code 0 to callback on the main thread. */
    @Deprecated
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        store(context, alias);
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, Collections.emptySet()));
    }

    public static void deleteAlias(Context context, int sequence) { store(context, null); }

    /** The alias stored now, or null. */
    public static String getStoredAlias(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(ALIAS, null);
    }

    private static void store(Context context, String alias) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(ALIAS, alias == null || alias.isEmpty() ? null : alias).apply();
    }
}
