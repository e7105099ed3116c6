package com.peldazo.diaoyu.utils.cache;

import android.content.Context;

import com.peldazo.diaoyu.utils.GeneralUtil;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps copies of played videos in the app cache. The first play of a url streams it while a
 * background task saves it (through OkGo's client, so the server setting applies); later plays
 * use the saved file. Relative paths resolve against the server.
 */
public class PreloadManager {
    private static PreloadManager sInstance;
    private final File mDir;
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(2);
    private final Map<String, Future<?>> mTasks = new ConcurrentHashMap<>();

    private PreloadManager(Context context) {
        mDir = new File(context.getCacheDir(), "video-cache");
        mDir.mkdirs();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) sInstance = new PreloadManager(context.getApplicationContext());
        return sInstance;
    }

    /** The saved file's path once the url is fully cached, else the url (and a save starts). */
    public String getPlayUrl(String path) {
        String url = GeneralUtil.getImagePath(path);
        if (!url.startsWith("http")) return path;
        File file = new File(mDir, UUID.nameUUIDFromBytes(url.getBytes()) + ".mp4");
        if (file.exists()) return file.getAbsolutePath();
        mTasks.computeIfAbsent(url, u -> mExecutor.submit(() -> save(u, file)));
        return url;
    }

    private void save(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (Thread.currentThread().isInterrupted()) throw new InterruptedIOException();
                    out.write(buf, 0, n);
                }
            }
            if (!part.renameTo(file)) part.delete();
        } catch (IOException e) {
            part.delete();
        } finally {
            mTasks.remove(url);
        }
    }

    /** Cancels every save still running; their partial files are dropped. */
    public void removeAllPreloadTask() {
        for (Future<?> task : mTasks.values()) task.cancel(true);
        mTasks.clear();
    }
}
