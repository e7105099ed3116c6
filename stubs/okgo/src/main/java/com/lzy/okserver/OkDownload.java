// Stand-in for OkServer 2.x (com.lzy.okserver.OkDownload): download tasks keyed by tag, run on a thread pool.
package com.lzy.okserver;

import android.os.Environment;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.download.DownloadThreadPool;
import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();
    private final ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    private final DownloadThreadPool threadPool = new DownloadThreadPool();
    private String folder = new File(Environment.getExternalStorageDirectory(), "download").getAbsolutePath();

    public static OkDownload getInstance() { return INSTANCE; }

    /** The saved task with this tag, or a new one for the request. */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        DownloadTask task = INSTANCE.tasks.get(tag);
        return task != null ? task : new DownloadTask(tag, request);
    }

    public OkDownload setFolder(String folder) { this.folder = folder; return this; }
    public String getFolder() { return folder; }
    public DownloadThreadPool getThreadPool() { return threadPool; }
    public DownloadTask getTask(String tag) { return tasks.get(tag); }

    public void addTask(DownloadTask task) { tasks.put(task.progress.tag, task); }
    public void removeTask(String tag) { tasks.remove(tag); }
}
