package com.peldazo.diaoyu.Const;

import android.os.Environment;

/**
 * Shared state: the last location (CITY starts empty, not null), the shown tab of the home and
 * message pagers (-1 while hidden), the feed page size and where videos are saved.
 */
public class Const {
    public static double LATITUDE;
    public static double LONGITUDE;
    public static String CITY = "";
    public static int CURRENT;
    public static int MESSAGE;
    public static final int VIDEO_COUNT = 10;

    public static class QNYun {
        public static final String DEFAULT_CACHE_DIR_PATH =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
    }
}
