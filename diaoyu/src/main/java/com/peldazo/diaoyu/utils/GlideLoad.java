package com.peldazo.diaoyu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading: type 2 is a round picture (avatars, store images), any other type is cropped to fill.
 */
public class GlideLoad {
    private static final GlideLoad INSTANCE = new GlideLoad();

    public static GlideLoad getInstance() {
        return INSTANCE;
    }

    public void glideLoad(Context context, String url, ImageView imageView, int type) {
        if (context == null || imageView == null) return;
        RequestOptions options = type == 2 ? RequestOptions.circleCropTransform() : RequestOptions.centerCropTransform();
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
