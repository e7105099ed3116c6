// Stand-in for OkGo 3.x model.Progress: the state of one download.
package com.lzy.okgo.model;

import java.io.Serializable;

/**
 * Unlike OkGo's Progress, it keeps no speed, priority or date and has no update helpers.
 */
public class Progress implements Serializable {
    public static final int NONE = 0, WAITING = 1, LOADING = 2, PAUSE = 3, ERROR = 4, FINISH = 5;
    public String tag, url, folder, filePath, fileName;
    public float fraction;
    public long totalSize = -1, currentSize;
    public int status = NONE;
    public Throwable exception;

    @Override public String toString() {
        return "Progress{tag=" + tag + ", fileName=" + fileName + ", status=" + status + ", " + currentSize + "/" + totalSize + "}";
    }
}
