package com.peldazo.diaoyu.manager;

import android.content.Context;

import com.peldazo.diaoyu.download.file.FileUtils;

import java.io.File;

/**
 * The app's cache: its internal and external cache directories.
 */
public class CacheDataManager {

    private static File[] dirs(Context context) {
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : dirs(context)) if (dir != null) size += FileUtils.getSize(dir);
        return FileUtils.formatSize(size);
    }

    /** Empties the cache directories and keeps the directories themselves. */
    public static void clearAllCache(Context context) {
        for (File dir : dirs(context)) if (dir != null) FileUtils.delete(dir, null);
    }
}
