/*
 * Static helpers for strings and numbers: array lookup, today's date, file names from paths,
 * trimming trailing zeros, cutting or reformatting 'T' timestamps, id-to-label lookup, blank
 * checks, counts in units of 万, and phone-number masking.
 */
package com.pelsalio.moyuapp.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * Linear scan returning the first matching index, or -1 when absent or the array is empty.
     */
    public static int findIndex(int[] temp, int ele) {
        for (int i = 0; i < temp.length; i++) {
            if (ele == temp[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 当前日期
     */
    public static String formatTime() {
        Date date = new Date();
        // Uses the device's default time zone and a new formatter on each call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        String nowTime = simpleDateFormat.format(date);
        return nowTime;
    }

    /**
     * 将文件路径截取文件名
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        // For "a/b/c.png" this returns "c.png"; a path with no slash, or one ending in a slash,
        // returns "".
        int endIndex = path.lastIndexOf("/");
        if (endIndex != -1) {
            return path.substring(endIndex + 1);
        }
        return "";
    }


    public static String formatNumber(String value) {
        // Only strings with a dot after the first character are trimmed: "12.500" becomes "12.5"
        // and "3.0" becomes "3", while "1200" stays unchanged.
        if (null != value && value.indexOf(".") > 0) {
            //去掉多余的0
            value = value.replaceAll("0+?$", "");
            //如最后一位是.则去掉
            value = value.replaceAll("[.]$", "");
        }
        return value;
    }


    public static String getEditTime(String s) {
        String newTime = "";
        // Keeps the text before the first T, as in "aTb" to "a"; a string without T is returned as
        // it is.
        if (s.contains("T")) {
            String[] items = s.split("T");
            newTime = items[0];
        } else {
            newTime = s;
        }
        return newTime;
    }

    /**
     * Pairs id[i] with value[i] for each index of value, so id must be at least as long as value;
     * a repeated id keeps the last value, and an unknown status returns null.
     */
    public static String getStatus(int status, int[] id, String[] value) {
        SparseArray<String> sparseArray = new SparseArray();
        for (int i = 0; i < value.length; i++) {
            sparseArray.put(id[i], value[i]);
        }
        return sparseArray.get(status);
    }

    public static boolean isEmpty(String content) {
        // Treats null, whitespace-only and the literal "null" in any case as empty.
        return null == content || "".equalsIgnoreCase(content.trim()) || "null".equalsIgnoreCase(content.trim());
    }

    /**
     * 格式
     */
    public static String getFormat(int count) {
        // Counts from 0 to 9999 are printed as they are. Above that, when the thousands digit is
        // nonzero, one rounded decimal is kept: 12345 has thousands digit 2, so it becomes 1.2345
        // and then "1.2万", and 19999 rounds up to "2.0万". Otherwise the count is truncated to
        // whole 万, so 10999 gives "1万". Negative counts also take the else branch: -5 gives
        // thousands digit 0 and then "0万".
        if (count >= 0 && count < 10000) {
            return String.valueOf(count);
        } else {
            BigDecimal b = null;
            int thousand = count % 10000 / 1000;
            if (thousand > 0) {
                b = new BigDecimal(count / 10000d);
                double douValue = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                return douValue + "万";
            } else {
                int wan = count / 10000;
                return wan + "万";
            }
        }
    }

    public static String getOpenLiveTime(String s) {
        String newTime = "";
        if (s.contains("T")) {
            // Replaces every T, not only the first, with a space.
            newTime = s.replace("T", " ");
        } else {
            newTime = s;
        }
        return newTime;
    }

    public static String hidePhoneNum(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // Masks the middle four digits of the first run of eleven digits, so "12345678901" becomes
        // "123****8901"; strings without such a run are returned unchanged.
        return s.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
