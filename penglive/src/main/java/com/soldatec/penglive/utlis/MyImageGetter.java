/*
 * Supplies drawables for img tags while a TextView's HTML is parsed. Each call returns at once a
 * LevelListDrawable one text line square, showing a faint colour square at level 0, and starts a
 * Glide bitmap load. When the load completes, the bitmap is added at level 1 and selected, and the
 * TextView is invalidated so it draws the picture.
 */
package com.soldatec.penglive.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 聊天 HTML 里的 <img>：先返回占位图，Glide 加载完成后换成真图并刷新 TextView
 */
public class MyImageGetter implements Html.ImageGetter {

    Context context;
    TextView textView;

    public MyImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        //图片边长与一行文字同高
        int size = Math.max(textView.getLineHeight(), 1);
        // Math.max keeps the size at least 1 pixel, so the bounds and the Glide target are never
        // zero-sized.
        LevelListDrawable drawable = new LevelListDrawable();
        drawable.addLevel(0, 0, new ColorDrawable(0x33FFFFFF));
        drawable.setBounds(0, 0, size, size);
        // A null or empty source keeps the placeholder square and starts no load.
        if (source == null || source.isEmpty()) {
            return drawable;
        }
        // The CustomTarget gets size by size, so Glide decodes the bitmap to the line size.
        Glide.with(context.getApplicationContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>(size, size) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), resource));
                drawable.setLevel(1);
                // Applying the line-sized bounds again after the level change gives the newly
                // selected picture those bounds.
                drawable.setBounds(0, 0, size, size);
                textView.invalidate();
            }

            // When Glide clears the target, nothing happens, and the drawable stays at the level
            // it reached.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }
}
