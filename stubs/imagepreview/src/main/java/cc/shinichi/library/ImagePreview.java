// Stand-in for BigImageViewPager (cc.shinichi.library): ImagePreview.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

/** Settings of a full-screen preview of a list of images; start() opens ImagePreviewActivity at the index. */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private List<ImageInfo> images = new ArrayList<>();
    private int index;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> list) {
        images = list == null ? new ArrayList<>() : new ArrayList<>(list);
        return this;
    }

    /** Urls or paths, each used as thumbnail and original. */
    public ImagePreview setImageList(List<String> urls) {
        images = new ArrayList<>();
        if (urls != null) for (String u : urls) {
            ImageInfo i = new ImageInfo();
            i.setThumbnailUrl(u);
            i.setOriginUrl(u);
            images.add(i);
        }
        return this;
    }

    public ImagePreview setImage(String url) {
        List<String> one = new ArrayList<>();
        one.add(url);
        return setImageList(one);
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public void start() {
        // A missing context or an empty list is silently ignored here, while BigImageViewPager's
        // start() throws IllegalArgumentException.
        if (context == null || images.isEmpty()) return;
        ArrayList<String> thumbs = new ArrayList<>(), origins = new ArrayList<>();
        for (ImageInfo i : images) {
            thumbs.add(i.getThumbnailUrl());
            origins.add(i.getOriginUrl());
        }
        Intent it = new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra("thumbs", thumbs)
                .putStringArrayListExtra("origins", origins)
                .putExtra("index", Math.max(0, Math.min(index, images.size() - 1)));
        // A non-Activity context starts a new task here, while the library rejects it with
        // IllegalArgumentException.
        if (!(context instanceof Activity)) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
        context = null;
    }
}
