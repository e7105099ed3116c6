// Stand-in for Alibaba Cloud Real-person Verification (RPVerify): the face check needs the vendor service and a camera, neither here, so a check ends not done ("3001" without a token, else "3203": device cannot do face checks), unless a test has set local.stubs.realidentity.RealIdentityStandIn.passed; then the pass is reported to the token's server and the check ends passed.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import local.stubs.realidentity.RealIdentityStandIn;

public class RPVerify {
    private static boolean initialized;

    private RPVerify() {
    }

    public static void init(Context context) { initialized = true; }

    public static void startByNative(Context context, String token, RPEventListener listener) { start(context, token, listener); }

    public static void start(Context context, String token, RPEventListener listener) {
        if (listener == null) return;
        boolean noToken = token == null || token.isEmpty();
        Handler main = new Handler(Looper.getMainLooper());
        if (!noToken && RealIdentityStandIn.passed) {
            main.post(listener::onStart);
            new Thread(() -> {
                boolean reported = RealIdentityStandIn.report(token);
                main.post(() -> {
                    if (reported) listener.onFinish(RPResult.AUDIT_PASS, "1", "认证通过");
                    else listener.onFinish(RPResult.AUDIT_EXCEPTION, "-1", "网络异常");
                });
            }).start();
            return;
        }
        main.post(() -> {
            listener.onStart();
            if (noToken) listener.onFinish(RPResult.AUDIT_NOT, "3001", "认证token无效或已过期");
            else listener.onFinish(RPResult.AUDIT_NOT, "3203", "设备不支持刷脸");
        });
    }
}
