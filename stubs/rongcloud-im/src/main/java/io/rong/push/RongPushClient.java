// Stand-in for RongCloud's push client (vendor push channels: HMS, MiPush...): no push service runs here, so these only keep the settings.
package io.rong.push;

import android.app.Activity;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig config;
    private static int hmsUpdateRequests;

    private RongPushClient() {
    }

    public static void setPushConfig(PushConfig pushConfig) { config = pushConfig; }

    public static PushConfig getPushConfig() { return config; }

    /** Would open HMS Core's update screen; there is no HMS Core here, so the request is only counted. */
    public static void resolveHMSCoreUpdate(Activity activity) { hmsUpdateRequests++; }

    public static int hmsUpdateRequests() { return hmsUpdateRequests; }
}
