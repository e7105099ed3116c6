// Stand-in for OkServer 2.x download.DownloadTask: fetches one URL into OkDownload's folder.
package com.lzy.okserver.download;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okserver.OkDownload;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadTask implements Runnable {
    public final Progress progress = new Progress();
    private final Request<File, ? extends Request> request;
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
    }

    public DownloadTask fileName(String name) { progress.fileName = name; return this; }

    /** Keeps the task in OkDownload under its tag. */
    public DownloadTask save() { OkDownload.getInstance().addTask(this); return this; }

    public DownloadTask register(DownloadListener listener) { if (listener != null && !listeners.contains(listener)) listeners.add(listener); return this; }

    public synchronized void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        progress.status = Progress.WAITING;
        progress.exception = null;
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    /**
     * Unlike OkServer, which resumes a partial file with a Range request and keeps progress in its
     * database, this stub always fetches from byte zero, keeps no record and deletes the file on
     * failure.
     */
    @Override public void run() {
        progress.folder = OkDownload.getInstance().getFolder();
        if (progress.fileName == null) {
            String path = android.net.Uri.parse(progress.url).getLastPathSegment();
            progress.fileName = path == null ? String.valueOf(progress.url.hashCode()) : path;
        }
        File file = new File(progress.folder, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        progress.status = Progress.LOADING;
        post(0);
        try (okhttp3.Response raw = OkGo.getInstance().getOkHttpClient().newCall(request.toOkRequest()).execute()) {
            if (!raw.isSuccessful() || raw.body() == null) throw new HttpException("HTTP " + raw.code() + " " + raw.message());
            progress.totalSize = raw.body().contentLength();
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new java.io.IOException("cannot create " + dir);
            long last = 0;
            try (InputStream in = raw.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    progress.currentSize += n;
                    progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                    long now = System.currentTimeMillis();
                    if (now - last >= 300) { last = now; post(1); }
                }
            }
            progress.fraction = 1f;
            progress.totalSize = progress.currentSize;
            progress.status = Progress.FINISH;
            post(1);
            post(3);
        } catch (Exception e) {
            file.delete();
            progress.currentSize = 0;
            progress.status = Progress.ERROR;
            progress.exception = e;
            post(2);
        }
        // OkServer keeps finished or failed tasks until they are removed; this stub drops the task
        // here, so a later OkDownload.request with this tag builds a new one.
        OkDownload.getInstance().removeTask(progress.tag);
    }

    private void post(int what) {
        final File file = new File(progress.filePath);
        HttpUtils.runOnUiThread(() -> {
            for (DownloadListener l : listeners) {
                if (what == 0) l.onStart(progress);
                else if (what == 1) l.onProgress(progress);
                else if (what == 2) l.onError(progress);
                else l.onFinish(file, progress);
            }
        });
    }
}
