// Stand-in for lcw ImagePicker: ImagePicker (hands the choice to the system picker through ImagePickerActivity).
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Picker settings; start() opens ImagePickerActivity, which runs the system picker (ACTION_GET_CONTENT), copies what
 * was picked to local files and returns their paths as an ArrayList&lt;String&gt; extra EXTRA_SELECT_IMAGES.
 */
public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    private static final ImagePicker INSTANCE = new ImagePicker();

    String title = "";
    boolean showCamera, showImage = true, showVideo = true, singleType, showOriginal;
    int maxCount = 1;
    long videoMinDuration, videoMaxDuration = Long.MAX_VALUE;
    private ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
        return this;
    }

    /** More than 1 lets the system picker take several items; 0 or 1 takes one. */
    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Picked videos shorter than this (ms) are left out. */
    public ImagePicker setVideoMinDuration(long ms) {
        this.videoMinDuration = ms;
        return this;
    }

    /** Picked videos longer than this (ms) are left out. */
    public ImagePicker setVideoMaxDuration(long ms) {
        this.videoMaxDuration = ms;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void start(Activity activity, int requestCode) {
        Intent i = new Intent(activity, ImagePickerActivity.class)
                .putExtra("title", title)
                .putExtra("image", showImage || !showVideo)
                .putExtra("video", showVideo)
                .putExtra("multiple", maxCount > 1)
                .putExtra("maxCount", maxCount)
                .putExtra("videoMin", videoMinDuration)
                .putExtra("videoMax", videoMaxDuration);
        activity.startActivityForResult(i, requestCode);
    }
}
