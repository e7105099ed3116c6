/*
 * Download listener that only logs: a failure with its url and exception, and a finished download
 * with its file path. Start, progress and removal are ignored.
 */
package com.kd.current.net;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * Logs the gift animation downloads; the files land in ApiData.sdPath.
 */
public class DownloadSvgListener extends DownloadListener {

    public DownloadSvgListener() {
        super("DownloadSvgListener");
    }

    @Override
    public void onStart(Progress progress) {
    }

    @Override
    public void onProgress(Progress progress) {
    }

    @Override
    public void onError(Progress progress) {
        Log.e("TAG", "svga download failed: " + progress.url, progress.exception);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        Log.e("TAG", "svga downloaded: " + file);
    }

    @Override
    public void onRemove(Progress progress) {
    }
}
