// Stand-in for TUIKit 4.x (com.tencent.qcloud.tim.uikit.TUIKit) over the in-memory IM of local.stubs.im.ImStandIn.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import local.stubs.im.ImStandIn;

public class TUIKit {
    private static Context appContext;
    private static final List<IMEventListener> listeners = new CopyOnWriteArrayList<>();

    static { ImStandIn.addOfflineHook(() -> { for (IMEventListener l : listeners) l.onForceOffline(); }); }

    /**
     * Only stores the application context; sdkAppID and configs are ignored here, unlike TUIKit,
     * which initializes the IM SDK with them.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) { appContext = context.getApplicationContext(); }

    public static void unInit() { listeners.clear(); }

    /** The context given to init, else the running Application. */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return appContext;
    }

    /** See TIMManager.login; replies onSuccess(null) or onError("TUIKit", code, desc) on the main thread. */
    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override public void onError(int code, String desc) { if (callback != null) callback.onError("TUIKit", code, desc); }
            @Override public void onSuccess() { if (callback != null) callback.onSuccess(null); }
        });
    }

    public static void logout(IUIKitCallBack callback) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override public void onError(int code, String desc) { if (callback != null) callback.onError("TUIKit", code, desc); }
            @Override public void onSuccess() { if (callback != null) callback.onSuccess(null); }
        });
    }

    public static void addIMEventListener(IMEventListener l) { if (l != null && !listeners.contains(l)) listeners.add(l); }

    public static void removeIMEventListener(IMEventListener l) { listeners.remove(l); }
}
