/*
 * Downloads a URL into a file through OkGo's FileCallback, which picks the target file, and
 * forwards success or failure to the caller's onCallBack.
 */
package com.pelsalio.moyuapp.utils;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.io.File;

public class DownLoadUtils {

    public static void downFile(String url, onCallBack callBack) {
        // A null or empty url returns right away without calling either callback method, so a
        // caller waiting on onSuccess or onError hears nothing.
        if (TextUtils.isEmpty(url)) {
            Logger.d(" url = null ");
            return;
        }
        OkGo.<File>get(url)
                .execute(new FileCallback() {

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // The caller's onError runs before the log line, so an exception thrown by
                        // the caller skips that log.
                        callBack.onError(response);
                        Logger.d(" onError-->>  " + response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        Logger.d(" onSuccess-->>  ");
                        File file = response.body();
                        Logger.d(" file .path =  " + file.getPath());
                        Logger.d(" file .name =  " + file.getName());
                        callBack.onSuccess(file);
                    }
                });
    }

    public interface onCallBack {

        void onSuccess(File path);

        void onError(Response<File> response);

    }

}
