/*
 * Returns the source ImageView for a given position.
 */
package com.kd.current.imagetrans.listener;

import android.widget.ImageView;

/**
 * 获取图片
 */
public interface SourceImageViewGet {
    ImageView getImageView(int position);
}
