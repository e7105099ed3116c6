/*
 * Started service that reads a "url" extra and passes it, with fixed notification id 1, to
 * NotificationUtil.notifyPtogressNotification. A null intent or an empty url stops this start at
 * once.
 */
package com.soldatec.penglive.utlis.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 后台下载新版本：启动时带 "url"，进度显示在通知栏，下载结束后自行停止
 */
public class NotificationDownloadService extends Service {

    private static final int NOTIFY_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null || url.isEmpty()) {
            stopSelf(startId);
            // START_NOT_STICKY: after being killed, the service isn't restarted with a null
            // intent.
            return START_NOT_STICKY;
        }
        NotificationUtil.notifyPtogressNotification(this, NOTIFY_ID, url);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns null, so the service can only be started.
        return null;
    }
}
