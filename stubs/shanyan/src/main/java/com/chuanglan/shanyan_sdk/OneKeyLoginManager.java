// Stand-in for Shanyan's OneKeyLoginManager (carrier one-key login): the carrier service is unreachable here, so init, number pre-fetch and the login page all report failure (1023) and the app falls back to its own login screen.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    public static final int FAILED = 1023;
    private static final String UNAVAILABLE = "{\"innerCode\":\"" + FAILED + "\",\"innerDesc\":\"一键登录服务不可用\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private ShanYanUIConfig portrait, landscape;
    private boolean loadingVisible, pageOpen;

    public static OneKeyLoginManager getInstance() { return INSTANCE; }

    public void init(Context context, String appId, InitListener listener) {
        if (listener != null) post(() -> listener.getInitStatus(FAILED, UNAVAILABLE));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener != null) post(() -> listener.getPhoneInfoStatus(FAILED, UNAVAILABLE));
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
        portrait = portraitConfig;
        landscape = landscapeConfig;
    }

    /** The page cannot open: openListener hears the failure; loginListener never hears anything. */
    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        pageOpen = false;
        if (openListener != null) post(() -> openListener.getOpenLoginAuthStatus(FAILED, UNAVAILABLE));
    }

    public void finishAuthActivity() { pageOpen = false; }

    public void setLoadingVisibility(boolean visible) { loadingVisible = visible; }

    public boolean isAuthPageOpen() { return pageOpen; }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
