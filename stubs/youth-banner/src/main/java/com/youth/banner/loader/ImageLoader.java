// Stand-in for youth Banner 1.4.x: loader.ImageLoader (the only Banner class the app uses).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes a banner page's view and loads one image path into it. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
