// Stand-in for OpenInstall (install attribution): there is no attribution service here, so installs carry no parameters (empty channel); a wake-up link's own "channel"/"data" query parameters are read; reports are kept in memory.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import java.util.ArrayList;
import java.util.List;

public class OpenInstall {
    private static final List<String> REPORTS = new ArrayList<>();
    private static boolean initialized;

    private OpenInstall() {
    }

    public static void init(Context context) { initialized = true; }

    public static boolean isInit() { return initialized; }

    public static void getInstall(AppInstallAdapter adapter) {
        if (adapter != null) post(() -> adapter.onInstall(new AppData("", "")));
    }

    /** A wake-up is an intent opened from a link (it has data); returns whether this intent was one. */
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || !uri.isHierarchical()) return false;
        AppData data = new AppData(uri.getQueryParameter("channel"), uri.getQueryParameter("data"));
        if (adapter != null) post(() -> adapter.onWakeUp(data));
        return true;
    }

    public static synchronized void reportRegister() { REPORTS.add("register"); }

    public static synchronized void reportEffectPoint(String pointId, long value) { REPORTS.add(pointId + "=" + value); }

    /** What was reported so far ("register", "pointId=value"), oldest first. */
    public static synchronized List<String> reports() { return new ArrayList<>(REPORTS); }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
