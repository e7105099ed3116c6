// Stand-in for lcw ImagePicker: utils.ImageLoader.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/** How the picker loads thumbnails and previews (kept by ImagePicker for the app to reuse). */
public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
