package com.pelsalio.moyuapp.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;

/** Glide loads for remote urls, local files and resources; a destroyed host activity skips the load. */
public class ImageLoadeUtils {

    public static void loadImage(String url, ImageView iv) {
        if (iv == null) return;
        loadImage(iv.getContext(), url, iv);
    }

    public static void loadImage(Context context, String url, ImageView iv) {
        RequestManager rm = with(context, iv);
        if (rm == null) return;
        rm.load(TextUtils.isEmpty(url) ? null : url.trim()).into(iv);
    }

    public static void loadImage(Context context, int resId, ImageView iv) {
        RequestManager rm = with(context, iv);
        if (rm != null) rm.load(resId).into(iv);
    }

    /** Centre-cropped with rounded corners of radiusDp. */
    public static void loadCornerImage(Context context, String url, int radiusDp, ImageView iv) {
        RequestManager rm = with(context, iv);
        if (rm == null) return;
        int px = ScreenUtils.dip2px(iv.getContext(), radiusDp);
        rm.load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(px, 1))).into(iv);
    }

    public static void loadLocalityImage(String path, ImageView iv) {
        RequestManager rm = with(iv == null ? null : iv.getContext(), iv);
        if (rm != null && path != null) rm.load(new File(path)).into(iv);
    }

    public static void loadLocalityImageCenterCrop(String path, ImageView iv) {
        loadLocalityImageCenterCrop(iv == null ? null : iv.getContext(), path, iv);
    }

    public static void loadLocalityImageCenterCrop(Context context, String path, ImageView iv) {
        RequestManager rm = with(context, iv);
        if (rm != null && path != null) rm.load(new File(path)).centerCrop().into(iv);
    }

    private static RequestManager with(Context context, ImageView iv) {
        if (iv == null) return null;
        Context c = context == null ? iv.getContext() : context;
        if (c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed())) return null;
        return Glide.with(c);
    }
}
