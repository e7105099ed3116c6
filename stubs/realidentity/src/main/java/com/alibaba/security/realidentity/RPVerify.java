// Stand-in for Alibaba Cloud Real-person Verification (RPVerify): the face check needs the vendor service and a camera, neither here, so every check ends not done: "3001" without a token, else "3203" (device cannot do face checks).
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {
    private static boolean initialized;

    private RPVerify() {
    }

    public static void init(Context context) { initialized = true; }

    public static void startByNative(Context context, String token, RPEventListener listener) { start(context, token, listener); }

    public static void start(Context context, String token, RPEventListener listener) {
        if (listener == null) return;
        boolean noToken = token == null || token.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart();
            if (noToken) listener.onFinish(RPResult.AUDIT_NOT, "3001", "认证token无效或已过期");
            else listener.onFinish(RPResult.AUDIT_NOT, "3203", "设备不支持刷脸");
        });
    }
}
