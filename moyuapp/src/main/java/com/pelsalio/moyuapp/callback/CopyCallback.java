package com.pelsalio.moyuapp.callback;

/** Result of FilesUtils.copyAssetsFile: the copied file's path, or a failure. */
public interface CopyCallback {
    void onSuccess(String path);

    void onError();
}
