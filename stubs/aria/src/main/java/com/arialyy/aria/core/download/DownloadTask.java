// Stand-in for Aria (3.7 and older) core.download.DownloadTask: one HTTP download to a file, run over OkHttp.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.Aria;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final DownloadEntity entity = new DownloadEntity();
    private volatile Call call;
    private volatile int speed;
    private volatile boolean running, cancelled;

    DownloadTask(String url, String filePath) { entity.url = url; entity.filePath = filePath; }

    public String getKey() { return entity.url; }
    public DownloadEntity getDownloadEntity() { return entity; }
    public String getFilePath() { return entity.filePath; }
    public long getFileSize() { return entity.fileSize; }
    public long getCurrentProgress() { return entity.currentProgress; }
    public int getPercent() { return entity.getPercent(); }
    /** Bytes per second over the last second. */
    public int getSpeed() { return speed; }
    public String getConvertSpeed() {
        if (speed < 1024) return speed + "b/s";
        if (speed < 1024 * 1024) return String.format(Locale.US, "%.2fkb/s", speed / 1024f);
        return String.format(Locale.US, "%.2fmb/s", speed / 1048576f);
    }
    public boolean isRunning() { return running; }

    /** Downloads on a background thread into a .part file renamed to the target on success; reports to the receivers. */
    synchronized void start() {
        if (running) return;
        running = true;
        cancelled = false;
        // Every start sets progress back to 0 and overwrites the .part file, and a stopped or
        // failed run deletes that file, so this stub never resumes a download, unlike Aria, which
        // continues a stopped download from the bytes it already has.
        entity.currentProgress = 0;
        new Thread(this::run, "aria-" + entity.url).start();
    }

    synchronized void stop(boolean cancel) {
        if (!running) return;
        cancelled = cancel;
        running = false;
        if (call != null) call.cancel();
    }

    private void run() {
        File target = new File(entity.filePath), part = new File(entity.filePath + ".part");
        try {
            Aria.dispatch(this, 0, null);
            if (target.getParentFile() != null) target.getParentFile().mkdirs();
            call = CLIENT.newCall(new Request.Builder().url(entity.url).build());
            try (Response r = call.execute()) {
                ResponseBody body = r.body();
                if (!r.isSuccessful() || body == null) throw new IOException("HTTP " + r.code());
                entity.fileSize = body.contentLength();
                long mark = System.currentTimeMillis(), atMark = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        entity.currentProgress += n;
                        long now = System.currentTimeMillis();
                        if (now - mark >= 1000) {
                            speed = (int) ((entity.currentProgress - atMark) * 1000 / (now - mark));
                            mark = now;
                            atMark = entity.currentProgress;
                            Aria.dispatch(this, 1, null);
                        }
                    }
                }
            }
            if (entity.fileSize < 0) entity.fileSize = entity.currentProgress;
            if (target.exists()) target.delete();
            if (!part.renameTo(target)) throw new IOException("cannot write " + target);
            running = false;
            Aria.dispatch(this, 2, null);
        } catch (Exception e) {
            part.delete();
            boolean stopped = !running;
            running = false;
            Aria.dispatch(this, stopped ? (cancelled ? 5 : 4) : 3, e);
        }
    }
}
