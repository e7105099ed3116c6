/*
 * Posts one local notification for IM messages that arrive while the app is in the background. It
 * always uses NOTIFY_ID, so each new message replaces the one before, and the shared unread count
 * builds the text prefix. PushNotify and reset() both touch that count, so both are synchronized
 * on the one shared instance. The title is the app label unless the content is a PushMessage whose
 * push title is non-null.
 */
package com.pelsalio.moyuapp.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.pelsalio.moyuapp.bean.message.PushMessage;

import io.rong.imlib.model.Message;

/**
 * Local notification (id 1) for IM messages that arrive while the app is in the background; it counts the unread
 * ones until reset() (the chat screen opened). Tapping it opens the launcher screen with the "rc" extra.
 */
public class PushUtil {
    public static final int NOTIFY_ID = 1;
    static final String CHANNEL = "im_message";
    private static final PushUtil INSTANCE = new PushUtil();
    private int count;

    public static PushUtil getInstance() { return INSTANCE; }

    public synchronized void PushNotify(Message message) {
        if (message == null || AppUtils.isAppForeground()) return;
        Context c = com.blankj.utilcode.util.Utils.getApp();
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;
        // Counted only after the foreground and manager checks pass, so the number matches
        // notifications actually posted; the third background message shows "[3条] " before its
        // summary.
        count++;
        String title = c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
        if (message.getContent() instanceof PushMessage && ((PushMessage) message.getContent()).getPush_title() != null)
            title = ((PushMessage) message.getContent()).getPush_title();
        String text = IMUtil.getMsgSummary(message.getContent(), false, true);
        if (count > 1) text = "[" + count + "条] " + text;
        Intent open = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        if (open == null) open = new Intent();
        // A null target id is stored as "" so the extra is always present.
        open.putExtra("rc", message.getTargetId() == null ? "" : message.getTargetId());
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code NOTIFY_ID with FLAG_UPDATE_CURRENT keeps one PendingIntent whose extras are
        // overwritten, so a tap carries the target id of the latest message only.
        PendingIntent pi = PendingIntent.getActivity(c, NOTIFY_ID, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            // Runs on every message; posting on API 26+ needs the channel, and creating it again
            // with the same id keeps the importance it already has.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "消息通知", NotificationManager.IMPORTANCE_HIGH));
            b = new Notification.Builder(c, CHANNEL);
        } else {
            b = new Notification.Builder(c);
        }
        int icon = c.getApplicationInfo().icon;
        // Falls back to a platform icon when the app has none, and to the current time when the
        // message has no positive sent time.
        b.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_action_chat).setContentTitle(title).setContentText(text)
                .setAutoCancel(true).setContentIntent(pi).setWhen(message.getSentTime() > 0 ? message.getSentTime() : System.currentTimeMillis());
        nm.notify(NOTIFY_ID, b.build());
    }

    public synchronized void reset() {
        count = 0;
        NotificationManager nm = (NotificationManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(NOTIFY_ID);
    }
}
