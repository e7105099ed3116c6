package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a local photo, video or voice to the media bucket (HTTP PUT of the file to host + object name) and answers the
 * object name, which callers prefix with the image/video host to show it. Callbacks run on the main thread.
 */
public class OssUtils {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    public interface LoadCallBack {
        void onSuccess(String name);

        void onError(String msg);
    }

    public static void putOnePhoto(Context context, String path, LoadCallBack cb) {
        put(host(SpUtilsTagKey.ASSET_HOST_IMAGE, SpUtilsTagKey.URL_IMAGE), "images", path, "image/jpeg", cb);
    }

    public static void putOneVideo(Context context, String path, LoadCallBack cb) {
        put(host(SpUtilsTagKey.ASSET_HOST_VIDEO, SpUtilsTagKey.URL_VIDEO), "videos", path, "video/mp4", cb);
    }

    public static void putOneVoice(Context context, String path, LoadCallBack cb) {
        put(host(SpUtilsTagKey.ASSET_HOST_VOICE, SpUtilsTagKey.URL_VOICE), "voices", path, "audio/amr", cb);
    }

    static String host(String key, String fallback) {
        String h = SpUtils.getString(key, null);
        if (TextUtils.isEmpty(h)) h = fallback;
        return h.endsWith("/") ? h : h + "/";
    }

    /** Object name: folder/yyyyMMdd/random.ext (ext taken from the file). */
    static String objectName(String folder, String path) {
        int dot = path.lastIndexOf('.');
        String ext = dot > path.lastIndexOf('/') && dot >= 0 ? path.substring(dot) : "";
        return folder + "/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + ext;
    }

    private static void put(String host, String folder, String path, String mime, LoadCallBack cb) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            if (cb != null) MAIN.post(() -> cb.onError("文件不存在"));
            return;
        }
        String name = objectName(folder, path);
        IO.execute(() -> {
            String error;
            try {
                Request req = new Request.Builder().url(host + name)
                        .put(RequestBody.create(MediaType.parse(mime), new File(path))).build();
                try (Response r = client().newCall(req).execute()) {
                    error = r.isSuccessful() ? null : "上传失败(" + r.code() + ")";
                }
            } catch (Exception e) {
                error = "上传失败:" + e.getMessage();
            }
            final String err = error;
            if (cb != null) MAIN.post(() -> { if (err == null) cb.onSuccess(name); else cb.onError(err); });
        });
    }

    private static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
