package com.peldazo.diaoyu.utils;

public class StringUtil {
    /** Null, empty or only blanks. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
