/*
 * Measures and empties the app's internal and external cache folders by walking their file trees.
 * getTotalCacheSize adds both totals and formats the sum into a short size string.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** Size and clearing of the app's internal and external cache folders. */
public class CacheUtil {
    public static String getTotalCacheSize(Context context) throws Exception {
        // The external cache dir can be null when external storage is unavailable; size returns 0
        // for it.
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        return format(size);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long s = 0;
        File[] children = f.listFiles();
        // Directories are summed recursively; listFiles returns null on an I/O error, and that
        // folder then counts as 0.
        if (children != null) for (File c : children) s += size(c);
        return s;
    }

    private static void delete(File dir) {
        // Empties the folder but keeps the folder itself; a null dir or unreadable listing does
        // nothing.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File c : children) {
            // Children are emptied first, because File.delete cannot remove a directory that still
            // has entries.
            if (c.isDirectory()) delete(c);
            c.delete();
        }
    }

    static String format(long bytes) {
        // Under 1 KB reads "0K"; 1536 bytes gives "1.50KB" and 5,242,880 gives "5.00MB".
        if (bytes < 1024) return "0K";
        double kb = bytes / 1024.0;
        if (kb < 1024) return String.format(Locale.US, "%.2fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
