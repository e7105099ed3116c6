/*
 * Downloads a file over HttpURLConnection on a background thread and reports percent progress into
 * a notification. On the main thread it then marks that notification failed, or done with a
 * tap-to-install intent, and opens the installer at once when install is true. A null result means
 * failure, and the notification then shows the url. When the context is a Service, the service is
 * stopped after the final notification.
 */
package com.soldatec.penglive.utlis.update;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.soldatec.penglive.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包：进度写进通知栏，完成后（install 为 true 时）打开安装界面
 */
public class ProgressAsyncTask extends AsyncTask<Void, Integer, File> {

    /**
     * Also used as the notification channel id for the default builder.
     */
    String url;
    String path;
    String fileName;
    boolean install;
    NotificationManager nm;
    NotificationCompat.Builder builder;
    int notifyId;
    Context context;

    public ProgressAsyncTask(String url, String path, String fileName, boolean install,
                             NotificationManager nm, int notifyId, Context context) {
        // A null builder makes the full constructor build a default titled builder.
        this(url, path, fileName, install, nm, null, notifyId, context);
    }

    public ProgressAsyncTask(String url, String path, String fileName, boolean install,
                             NotificationManager nm, NotificationCompat.Builder builder, int notifyId, Context context) {
        this.url = url;
        this.path = path;
        this.fileName = fileName;
        this.install = install;
        this.nm = nm;
        //8.0 以上 NotificationUtil 已用 url 作为渠道 id 建好渠道
        this.builder = builder != null ? builder : new NotificationCompat.Builder(context, url)
                .setSmallIcon(R.mipmap.app_pl_logo).setContentTitle("正在下载");
        this.notifyId = notifyId;
        this.context = context;
    }

    @Override
    protected File doInBackground(Void... voids) {
        File dir = new File(path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            //外部存储不可写时存到应用自己的目录
            dir = new File(context.getFilesDir(), "update");
            // This mkdirs result is unchecked. If it fails, the FileOutputStream below throws and
            // the catch returns null.
            dir.mkdirs();
        }
        if (fileName == null) {
            String last = Uri.parse(url).getLastPathSegment();
            // A url path ending in /app.apk gives app.apk, and one ending in /download gives
            // update.apk. The field keeps the chosen name.
            fileName = last != null && last.endsWith(".apk") ? last : "update.apk";
        }
        File file = new File(dir, fileName);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status outside 200–299 (404 / 100 = 4) returns null before the file is opened.
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            // This is −1 when the server sends no length. percent then stays −1, and since it
            // equals last's start value, nothing is published.
            long total = conn.getContentLengthLong();
            long done = 0;
            int last = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    // Cancellation is checked once per chunk. When the task is cancelled,
                    // AsyncTask runs onCancelled instead of onPostExecute.
                    if (isCancelled()) {
                        return null;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    // Multiplying in long before dividing avoids overflow: 5,000,000 of 20,000,000
                    // bytes gives 25.
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    // Only changes of the integer percent are published, so at most 101 updates
                    // reach the notification.
                    if (percent != last) {
                        last = percent;
                        publishProgress(percent);
                    }
                }
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a timeout, deletes the partly written file.
            file.delete();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int percent = values[0];
        // A negative value shows the label without a number and an indeterminate bar.
        // setOnlyAlertOnce keeps each update from alerting again.
        builder.setContentText(percent < 0 ? "下载进度：" : "下载进度：" + percent + "%")
                .setProgress(100, Math.max(percent, 0), percent < 0).setOnlyAlertOnce(true);
        nm.notify(notifyId, builder.build());
    }

    @Override
    protected void onPostExecute(File file) {
        // setProgress(0, 0, false) removes the bar from the final notification.
        builder.setProgress(0, 0, false).setAutoCancel(true);
        if (file == null) {
            builder.setContentTitle("下载失败").setContentText(url);
        } else {
            builder.setContentTitle("下载完成").setContentText("点击安装");
            Intent intent = installIntent(file);
            if (intent != null) {
                // Using notifyId as the request code keeps one download's PendingIntent apart from
                // another's. FLAG_UPDATE_CURRENT refreshes one that already exists with the same
                // code.
                builder.setContentIntent(PendingIntent.getActivity(context, notifyId, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                if (install) {
                    // installIntent sets FLAG_ACTIVITY_NEW_TASK, which lets this start from a
                    // context that isn't an activity.
                    context.startActivity(intent);
                }
            }
        }
        nm.notify(notifyId, builder.build());
        // Stops the whole service, not only the start that launched this task.
        if (context instanceof Service) {
            ((Service) context).stopSelf();
        }
    }

    private Intent installIntent(File file) {
        try {
            // The authority must match a provider declared as the package name plus
            // ".fileprovider", and the file must lie under its paths.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            return new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Exception e) {
            //未声明 FileProvider 或文件不在其路径下
            e.printStackTrace();
            return null;
        }
    }
}
