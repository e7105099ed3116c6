// Stand-in for Umeng's PlatformConfig: the platform app ids the app sets (kept only).
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String[]> KEYS = new HashMap<>();

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String secret) { KEYS.put("weixin", new String[]{appId, secret}); }

    public static void setQQZone(String appId, String appKey) { KEYS.put("qq", new String[]{appId, appKey}); }

    public static void setWXFileProvider(String authority) { KEYS.put("weixin.provider", new String[]{authority}); }

    public static void setQQFileProvider(String authority) { KEYS.put("qq.provider", new String[]{authority}); }

    /** What was set for "weixin", "qq", "weixin.provider" or "qq.provider", or null. */
    public static String[] get(String platform) { return KEYS.get(platform); }
}
