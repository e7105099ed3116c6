/*
 * Static helpers used across the app. The two preview helpers clamp the start index into the list
 * and return without action on an empty list or a missing context. The single-image helper goes
 * through the list helper. showUMShareError hands its message to ToastUtil, which can show it from
 * any thread.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

public class Utils {

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty string instead of an exception.
            return "";
        }
    }

    /** Toast for a failed QQ/WeChat authorisation or share (code 2008: the client app is not installed). */
    public static void showUMShareError(Throwable t) {
        // A null throwable or message becomes "", which lacks "2008" and so gives the generic
        // retry text.
        String m = t == null || t.getMessage() == null ? "" : t.getMessage();
        ToastUtil.showToast(m.contains("2008") ? "请先安装对应的客户端" : "授权失败，请稍后重试");
    }

    /** Reads a text file from assets; "" when it is missing. */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            // readLine drops line endings, so lines are joined with nothing between them: "{\n}"
            // is read as "{}". Any read error discards the partial text and returns "".
            String line;
            while ((line = r.readLine()) != null) sb.append(line);
        } catch (Exception e) {
            return "";
        }
        return sb.toString();
    }

    /** Full-screen preview of the images, starting at index. */
    public static void lookImage(Context context, int index, List<String> images) {
        if (context == null || images == null || images.isEmpty()) return;
        // The list is copied before it goes to the previewer. The index is clamped, so 5 with 3
        // images starts at 2 and -1 starts at 0.
        ImagePreview.getInstance().setContext(context).setImageList(new ArrayList<>(images))
                .setIndex(Math.max(0, Math.min(index, images.size() - 1))).start();
    }

    public static void lookChatListImage(int index, List<ImageInfo> items) {
        // Uses the top activity instead of a passed context; with no activity on top nothing
        // opens.
        Context c = ActivityUtils.getTopActivity();
        if (c == null || items == null || items.isEmpty()) return;
        ImagePreview.getInstance().setContext(c).setImageInfoList(items)
                .setIndex(Math.max(0, Math.min(index, items.size() - 1))).start();
    }

    /** Preview of one image (a url or an already downloaded file). */
    public static void lookImage_havedown(Context context, String image) {
        if (image == null || image.isEmpty()) return;
        lookImage(context, 0, Collections.singletonList(image));
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // b & 0xff turns signed bytes into 0..255, so -1 prints as "ff"; the result is 32
            // lowercase hex characters.
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            // A null s fails inside the try and so also surfaces as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
