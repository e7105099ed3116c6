// Stand-in for Aria (3.7 and older) core.download.DownloadTarget: the builder returned by load(url).
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.Aria;

public class DownloadTarget {
    private final String url;
    private String filePath;

    public DownloadTarget(String url) { this.url = url; }

    /** Full path of the file to write. */
    public DownloadTarget setFilePath(String filePath) { this.filePath = filePath; return this; }

    public DownloadTarget setDownloadPath(String filePath) { return setFilePath(filePath); }

    public void start() {
        if (filePath == null) throw new IllegalStateException("setFilePath first");
        DownloadTask t = Aria.task(url);
        if (t == null || !t.getFilePath().equals(filePath)) Aria.putTask(url, t = new DownloadTask(url, filePath));
        t.start();
    }

    public void stop() { DownloadTask t = Aria.task(url); if (t != null) t.stop(false); }

    public void cancel() { DownloadTask t = Aria.task(url); if (t != null) t.stop(true); }
}
