/*
 * Small helpers for density conversion, multipart request bodies and short toasts.
 */
package com.peldazo.diaoyu.utils;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ToolsUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, cast to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A text part of a multipart request. */
    public static RequestBody getBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), text);
    }

    /** A file part of a multipart request, typed by its name. */
    public static RequestBody getBody(File file) {
        // The type is looked up from the file name's extension; a name the lookup does not know
        // gives null, which falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
