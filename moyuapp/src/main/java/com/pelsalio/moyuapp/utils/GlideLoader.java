/*
 * Adapts the image picker's ImageLoader interface to ImageLoadeUtils: previews use
 * loadLocalityImage and grid thumbnails use loadLocalityImageCenterCrop.
 */
package com.pelsalio.moyuapp.utils;

import android.widget.ImageView;

import com.lcw.library.imagepicker.utils.ImageLoader;

public class GlideLoader implements ImageLoader {
    @Override
    public void loadPreImage(ImageView imageView, String path) {
        ImageLoadeUtils.loadLocalityImage(path, imageView);
    }

    @Override
    public void loadImage(ImageView imageView, String path) {
        ImageLoadeUtils.loadLocalityImageCenterCrop(path, imageView);
    }

    @Override
    public void clearMemoryCache() {

    }
}
