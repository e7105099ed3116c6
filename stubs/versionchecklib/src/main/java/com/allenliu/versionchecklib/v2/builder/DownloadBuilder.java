// Stand-in for AllenVersionChecker v2 builder.DownloadBuilder: shows the version dialog (the app's own, or a plain one
// with the version text); on confirm downloads the APK over OkHttp with a progress dialog, then opens the installer.
// In an app's own dialogs, views with the ids versionchecklib_version_dialog_commit / _cancel and
// versionchecklib_loading_dialog_cancel (looked up by name) confirm and cancel.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final UIData data;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CustomVersionDialogListener versionDialog;
    private CustomDownloadingDialogListener downloadingDialog;
    private APKDownloadListener apkListener;
    private boolean forceRedownload;
    private volatile Call call;

    public DownloadBuilder(UIData data) { this.data = data; }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener l) { versionDialog = l; return this; }
    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener l) { downloadingDialog = l; return this; }
    public DownloadBuilder setApkDownloadListener(APKDownloadListener l) { apkListener = l; return this; }
    /** When false an APK already downloaded from the same address is installed again without downloading. */
    public DownloadBuilder setForceRedownload(boolean force) { forceRedownload = force; return this; }

    /** Shows the version dialog on context (an Activity). */
    public void executeMission(Context context) {
        Dialog d;
        if (versionDialog != null) {
            d = versionDialog.getCustomVersionDialog(context, data);
            Dialog dialog = d;
            click(d, "versionchecklib_version_dialog_commit", () -> { dialog.dismiss(); download(context); });
            click(d, "versionchecklib_version_dialog_cancel", dialog::dismiss);
        } else {
            d = new AlertDialog.Builder(context).setTitle(data.getTitle()).setMessage(data.getContent())
                    .setPositiveButton(android.R.string.ok, (x, w) -> download(context))
                    .setNegativeButton(android.R.string.cancel, null).create();
        }
        d.show();
    }

    private static void click(Dialog d, String idName, Runnable r) {
        int id = d.getContext().getResources().getIdentifier(idName, "id", d.getContext().getPackageName());
        View v = id == 0 ? null : d.findViewById(id);
        if (v != null) v.setOnClickListener(x -> r.run());
    }

    private void download(Context context) {
        String url = data.getDownloadUrl();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File apk = new File(new File(dir, "versionchecklib"), "update_" + Integer.toHexString(String.valueOf(url).hashCode()) + ".apk");
        if (!forceRedownload && apk.exists()) { finished(context, apk); return; }
        Dialog progress;
        if (downloadingDialog != null) {
            progress = downloadingDialog.getCustomDownloadingDialog(context, 0, data);
            click(progress, "versionchecklib_loading_dialog_cancel", () -> { if (call != null) call.cancel(); });
        } else {
            ProgressDialog p = new ProgressDialog(context);
            p.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            p.setMax(100);
            p.setMessage(data.getTitle());
            progress = p;
        }
        progress.setOnDismissListener(x -> { if (call != null) call.cancel(); });
        progress.show();
        // The download runs on a plain thread with no notification, whereas AllenVersionChecker
        // downloads in its own service and shows a notification by default.
        new Thread(() -> {
            File part = new File(apk.getPath() + ".part");
            try {
                if (url == null) throw new IOException("no download url");
                apk.getParentFile().mkdirs();
                call = CLIENT.newCall(new Request.Builder().url(url).build());
                try (Response r = call.execute()) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) throw new IOException("HTTP " + r.code());
                    long total = body.contentLength(), done = 0;
                    int shown = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            int pct = total > 0 ? (int) (done * 100 / total) : 0;
                            if (pct != shown) { shown = pct; main.post(() -> progress(progress, pct)); }
                        }
                    }
                }
                if (!part.renameTo(apk)) throw new IOException("cannot write " + apk);
                main.post(() -> { progress.setOnDismissListener(null); progress.dismiss(); finished(context, apk); });
            } catch (IOException e) {
                part.delete();
                main.post(() -> {
                    progress.setOnDismissListener(null);
                    progress.dismiss();
                    if (apkListener != null) apkListener.onDownloadFail();
                });
            }
        }, "versionchecklib").start();
    }

    private void progress(Dialog dialog, int pct) {
        if (downloadingDialog != null) downloadingDialog.updateUI(dialog, pct, data);
        else if (dialog instanceof ProgressDialog) ((ProgressDialog) dialog).setProgress(pct);
        if (apkListener != null) apkListener.onDownloading(pct);
    }

    private void finished(Context context, File apk) {
        if (apkListener != null) apkListener.onDownloadSuccess(apk);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (RuntimeException ignored) {
        }
    }
}
