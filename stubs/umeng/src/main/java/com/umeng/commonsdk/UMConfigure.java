// Stand-in for Umeng's UMConfigure (analytics setup): keeps the app key and channel; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1, DEVICE_TYPE_BOX = 2;
    private static String appKey, channel;
    private static boolean initialized, logEnabled;

    private UMConfigure() {
    }

    public static void preInit(Context context, String key, String channelName) {
        ContextUtil.setContext(context);
        appKey = key;
        channel = channelName;
    }

    /**
     * deviceType and pushSecret are ignored and nothing is started here, whereas the Umeng SDK's
     * init uses them to set itself up.
     */
    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }

    public static boolean isInit() { return initialized; }

    public static String getAppKey() { return appKey; }

    public static String getChannel() { return channel; }
}
