// Stand-in for Umeng's UMShareAPI (platform sign-in): the platform client apps (QQ, WeChat) are not installed here, so sign-in reports error 2008 "没有安装应用".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;

public class UMShareAPI {
    public static final int ACTION_AUTHORIZE = 0, ACTION_DELETE = 1, ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /** Whether the platform's client app is installed on this device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        Context c = activity != null ? activity : ContextUtil.getContext();
        try {
            c.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) { auth(activity, platform, ACTION_GET_PROFILE, listener); }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) { auth(activity, platform, ACTION_AUTHORIZE, listener); }

    /** Nothing is ever authorised here, so there is nothing to delete: completes at once. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) post(() -> listener.onComplete(platform, ACTION_DELETE, new HashMap<>()));
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) { return false; }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Sign-in goes through the client app: missing → 2008; present, it never answers here → 2002. */
    private void auth(Activity activity, SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (listener == null) return;
        boolean installed = isInstall(activity, platform);
        post(() -> {
            listener.onStart(platform);
            listener.onError(platform, action, new Throwable(installed ? "错误码：2002 错误信息：授权失败" : "错误码：2008 错误信息：没有安装应用"));
        });
    }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
