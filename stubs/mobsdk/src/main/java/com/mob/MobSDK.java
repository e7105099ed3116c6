// Stand-in for MobTech's com.mob.MobSDK: holds the app context for the ShareSDK/SMSSDK stand-ins.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context ctx) { context = ctx.getApplicationContext(); }

    public static void init(Context ctx, String appKey, String appSecret) { init(ctx); }

    /** The context given to init, else the running Application. */
    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return context;
    }
}
