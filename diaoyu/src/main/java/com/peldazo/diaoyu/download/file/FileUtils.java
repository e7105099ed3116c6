/*
 * Static helpers for external-storage files: check that storage is mounted, delete directory
 * trees, add up the bytes under a directory, and turn a byte count into a two-decimal KB/MB/GB/TB
 * string. Both delete methods and getSize walk the tree depth-first by recursion.
 */
package com.peldazo.diaoyu.download.file;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class FileUtils {

    /**
     * True only when the state is exactly MEDIA_MOUNTED, so storage that is mounted read-only
     * returns false.
     */
    public static boolean isSDCardAlive() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * The name exclusion applies only to the direct children of a directory, or to a plain file
     * itself. Deeper entries go through delete(File) and are removed even when they carry that
     * name. The directory itself is kept, and failed deletions are ignored.
     */
    public static void delete(File file, String str) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            for (String file1 : file.list()) {
                File f = new File(file, file1);
                if (!TextUtils.equals(f.getName(), str)) {
                    delete(f);
                }
            }
            return;
        }
        if (!TextUtils.equals(file.getName(), str)) {
            file.delete();
        }
    }

    /**
     * Children are deleted before their parent because a non-empty directory cannot be removed.
     * The first failure stops the walk and returns false, leaving the remaining entries in place.
     */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            for (String file1 : file.list()) {
                if (!delete(new File(file, file1))) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Adds file lengths recursively; directory entries add nothing themselves. For a plain file or
     * an unlistable directory, listFiles gives null; the exception is swallowed and the sum so far
     * is returned (0 at the top level).
     */
    public static long getSize(File file) {
        long size = 0;
        try {
            for (File listFile : file.listFiles()) {
                size = listFile.isDirectory() ? size + getSize(listFile) : size + listFile.length();
            }
        } catch (Exception e) {
        }
        return size;
    }

    /**
     * Example: 1536 bytes gives 1.5 KB, which is under 1 MB, so the result is "1.50KB". Anything
     * under 1024 bytes returns "0KB". Each value goes through Double.toString so the BigDecimal
     * starts from the short decimal form.
     */
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

}
