/*
 * Downloads an update APK on a background thread, showing percentage progress in a ProgressDialog.
 * It tries the main URL first and the backup only when that fails. Back on the UI thread, it
 * dismisses the dialog and then either opens the installer for the file or shows a failure toast.
 */
package com.peldazo.diaoyu.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new APK with a progress dialog (the backup URL when the first fails) into the app's
 * files, then hands it to the installer. A forced update can't be cancelled.
 */
public class DownloadDialog {

    /**
     * version only names the file; force controls whether the dialog can be dismissed by back or
     * by an outside tap.
     */
    public static void with(Activity activity, boolean force, String url, String backup, String version) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle("正在下载新版本");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setCancelable(!force);
        dialog.show();
        // The file goes into the app-specific external files directory when available, otherwise
        // internal storage. For example, version "2.1" gives update_2.1.apk.
        File apk = new File(activity.getExternalFilesDir(null) != null ? activity.getExternalFilesDir(null) : activity.getFilesDir(), "update_" + version + ".apk");
        // Network and file I/O stay off the main thread; only the UI updates are posted back.
        new Thread(() -> {
            // The expression short-circuits. The backup is tried only when the first fetch fails,
            // the backup is non-null and it differs from url. A second attempt rewrites the same
            // file from the start.
            boolean ok = fetch(url, apk, dialog) || (backup != null && !backup.equals(url) && fetch(backup, apk, dialog));
            // Dialog and toast calls must run on the UI thread, so the result is handed back here.
            activity.runOnUiThread(() -> {
                dialog.dismiss();
                if (!ok) {
                    Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // If starting the installer throws, the user is told where the file was saved
                // instead.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (RuntimeException e) {
                    Toast.makeText(activity, "已下载到" + apk.getPath(), Toast.LENGTH_LONG).show();
                }
            });
        }).start();
    }

    private static boolean fetch(String url, File target, ProgressDialog dialog) {
        // A null URL counts as a failed attempt, which lets the caller fall through to the backup.
        if (url == null) return false;
        // try-with-resources closes the response and its body on every path.
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body counts as a failure before any file is written.
            if (!response.isSuccessful() || body == null) return false;
            // contentLength is -1 when the size is unknown. Progress then stays at 0 while the
            // download still completes.
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                long done = 0;
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    // done*100 is computed in long to avoid overflow. For example, 4,194,304 of
                    // 8,388,608 bytes gives 50.
                    if (total > 0) dialog.setProgress((int) (done * 100 / total));
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
