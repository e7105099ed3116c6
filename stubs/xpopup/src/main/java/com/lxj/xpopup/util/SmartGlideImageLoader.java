// Stand-in for XPopup: image viewer loader over Glide, with a placeholder image.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final int placeholder;

    public SmartGlideImageLoader(int placeholderRes) { placeholder = placeholderRes; }

    @Override public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
