package com.kd.current.util;

/**
 * Paths set when the app starts.
 */
public class ApiData {
    /**
     * Folder of the downloaded gift animations, <gift_id>.svga each.
     */
    public static String sdPath;
}
