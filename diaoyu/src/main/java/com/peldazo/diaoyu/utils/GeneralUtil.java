package com.peldazo.diaoyu.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.peldazo.diaoyu.base.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;

public class GeneralUtil {

    /**
     * The request encoding: the value of the single form field "parameter", read by the server
     * stand-in. Plain JSON of the map (Gson).
     */
    public static String encryptParams(Map map) {
        return new Gson().toJson(map);
    }

    /** A server path as a full URL (relative paths resolve against the server setting); null gives "". */
    public static String getImagePath(String path) {
        if (TextUtils.isEmpty(path)) return "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        HttpUrl url = BaseApp.server().resolve(path);
        return url == null ? path : url.toString();
    }

    public static String getLocalVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getLocalVersionCode(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Saves the bitmap as a PNG in the cache and returns that file's path (uploaded as a file part). */
    public static String bitmapToString(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtils.e("bitmapToString: " + e);
            return null;
        }
        return file.getPath();
    }

    public static void getCopy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    public static boolean isQQClientAvailable(Context context) {
        for (String pkg : new String[]{"com.tencent.mobileqq", "com.tencent.qqlite", "com.tencent.tim"}) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
