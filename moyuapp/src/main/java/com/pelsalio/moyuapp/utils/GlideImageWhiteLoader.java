/*
 * Loads each banner image with Glide, center-cropped, into a plain ImageView created for the
 * banner.
 */
package com.pelsalio.moyuapp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageWhiteLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner must supply paths as Strings; any other type fails this cast with a
        // ClassCastException.
        Glide.with(context).load((String) path)
                .apply(new RequestOptions()
                        .centerCrop()
                ).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        return imageView;
    }
}
