// Stand-in for lcw ImagePicker: utils.MediaFileUtil.
package com.lcw.library.imagepicker.utils;

import java.net.URLConnection;
import java.util.Locale;

/** Tells media kinds apart by the file name's extension. */
public class MediaFileUtil {
    private static String mime(String path) {
        if (path == null) return null;
        int q = path.indexOf('?');
        String p = (q >= 0 ? path.substring(0, q) : path).toLowerCase(Locale.US);
        if (p.endsWith(".mkv")) return "video/x-matroska";
        if (p.endsWith(".webm")) return "video/webm";
        if (p.endsWith(".3gp")) return "video/3gpp";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".heic")) return "image/heic";
        return URLConnection.guessContentTypeFromName(p);
    }

    public static boolean isVideoFileType(String path) {
        String m = mime(path);
        return m != null && m.startsWith("video/");
    }

    public static boolean isImageFileType(String path) {
        String m = mime(path);
        return m != null && m.startsWith("image/");
    }
}
