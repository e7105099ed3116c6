// Stand-in for Xiaomi's MiPushClient (a vendor push service, not reachable here): registration is kept, nothing is pushed, so there are no push notifications to clear.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private static String appId;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String id, String key) { appId = id; }

    /** The push service posts no notifications here, so there are none of its own to clear. */
    public static void clearNotification(Context context) {
    }
}
