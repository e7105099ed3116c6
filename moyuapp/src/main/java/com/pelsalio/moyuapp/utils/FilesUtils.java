/*
 * Builds paths under a jmPhoto folder in external storage or the app cache, saves bitmaps as PNG
 * and announces them to the media scanner, formats byte counts, and copies a bundled asset into
 * that folder on a background thread. getImagePath and getPath create the folder on demand, and
 * copyAssetsFile writes to the path that getPath returns and reports the outcome through
 * CopyCallback.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.callback.CopyCallback;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

public class FilesUtils {

    public static final String ROOT_DIR_PATH = "/jmPhoto";

    /**
     * The file name is fixed, so every call returns the same path and a later save overwrites the
     * previous poster.
     */
    public static String getImagePath(Context context) {
        String rootDir = getRootDir(context);
        File file = new File(rootDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Concatenating the File uses its path string, which gives for example
        // "<root>/jmPhoto/mlPoster.png".
        return file + File.separator + "mlPoster.png" ;
    }

    public static  String getPath(Context context, String fileName) {
        String rootDir = getRootDir(context);
        File file = new File(rootDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file + File.separator + fileName ;
    }

    //获取根目录
    public static String getRootDir(Context context) {
        // 判断sd卡是否存在
        String state = Environment.getExternalStorageState();
        // When external storage is mounted, the folder sits at its root. Otherwise it falls back
        // to the app's internal cache directory.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + ROOT_DIR_PATH;
        }
        return context.getApplicationContext().getCacheDir().getAbsolutePath() + ROOT_DIR_PATH;
    }

    /**
     * fileName must be a full path. The result is whatever compress returned. The media-scan
     * broadcast is sent even when the write failed.
     */
    public static boolean saveFile(Bitmap bm, String fileName) {
        boolean flag = false;
        File myCaptureFile = new File(fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(myCaptureFile);
            // PNG is lossless, so the quality argument of 100 has no effect.
            flag = bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Logger.d("  FileNotFoundException = " + e.toString());
            e.printStackTrace();
        } catch (IOException e) {
            Logger.d("  IOException = " + e.toString());
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                Logger.d("  IOException 2 = " + e.toString());
                e.printStackTrace();
            }
        }
        Uri uri = Uri.fromFile(myCaptureFile);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        MyApplication.getInstance().sendBroadcast(intent);

        return flag;
    }

    /**
     * Divides by the largest power of 1024 that fits and keeps two decimals. For example, 1536 is
     * under 1048576, so it becomes 1536/1024 = 1.5, which prints as "1.50KB".
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero is returned directly because the pattern "#.00" would print it as ".00".
        if (fileS == 0) {
            return "0B";
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Each call starts a new thread, and copyCallback runs on that thread, so any UI work in the
     * callback has to be posted to the main thread.
     */
    public static void copyAssetsFile(Context context, String fileName, CopyCallback copyCallback) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.d("copyAssetsFile -->>  " );
                    String path = getPath(context, fileName);
                    // An existing file at this path is overwritten.
                    File file = new File(path);
                    InputStream inputStream = null;
                    try {
                        AssetManager assets = context.getAssets();
                        if (assets != null) {
                            inputStream = assets.open(fileName);
                        } else {
                            copyCallback.onError();
                            return;
                        }
                    } catch (Exception e) {
                        copyCallback.onError();
                        e.printStackTrace();
                        return;
                    }
                    if (inputStream == null) {
                        copyCallback.onError();
                        return;
                    }
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        // Copies in 1 KB chunks until read returns -1 at the end of the asset.
                        byte[]  buffer = new byte[1024];
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len);
                        }
                        fileOutputStream.flush();
                        inputStream.close();
                        fileOutputStream.close();
                    } finally {
                        try {
                            inputStream.close();
                        } finally {
                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                            }
                        }
                    }
                    copyCallback.onSuccess(file.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                    copyCallback.onError();
                    Logger.d("copyAssetsFile -->> Exception =  " + e.toString());
                }
            }
        }).start();

    }
}
