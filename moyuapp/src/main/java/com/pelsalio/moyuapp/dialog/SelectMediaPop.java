/*
 * Centered popup with two options that reports 0 for the image row and 1 for the video row.
 */
package com.pelsalio.moyuapp.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelsalio.moyuapp.R;

/** Chat "album" choice: 0 = send an image, 1 = send a video; a choice closes the pop. */
public class SelectMediaPop extends CenterPopupView {
    public interface OnMediaSelectListener {
        void onClick(int type);
    }

    /**
     * May be null; a tap then only closes the popup.
     */
    private final OnMediaSelectListener listener;

    public SelectMediaPop(@NonNull Context context, OnMediaSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_moy_select_media;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both ids must exist in pop_moy_select_media, or findViewById returns null and this line
        // throws.
        findViewById(R.id.tv_moy_media_image).setOnClickListener(v -> pick(0));
        findViewById(R.id.tv_moy_media_video).setOnClickListener(v -> pick(1));
    }

    private void pick(int type) {
        // Dismisses before the callback, so the listener runs after dismiss() has been requested.
        dismiss();
        if (listener != null) listener.onClick(type);
    }
}
