// Stand-in for Aria (3.7 and older) core.download.DownloadEntity: the record of one download.
package com.arialyy.aria.core.download;

public class DownloadEntity {
    String url, filePath;
    volatile long fileSize = -1, currentProgress;

    public String getUrl() { return url; }
    public String getFilePath() { return filePath; }
    /** Total bytes, -1 while unknown. */
    public long getFileSize() { return fileSize; }
    public long getCurrentProgress() { return currentProgress; }
    public int getPercent() { return fileSize > 0 ? (int) (currentProgress * 100 / fileSize) : 0; }
}
