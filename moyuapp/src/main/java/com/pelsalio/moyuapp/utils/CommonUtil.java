package com.pelsalio.moyuapp.utils;

import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;

public class CommonUtil {
    /** showWay "0" fills the view (full-screen gift), anything else fits the animation inside it. */
    public static void setGiftAnimationShowWay(String showWay, SVGAImageView view) {
        if (view == null) return;
        view.setScaleType("0".equals(showWay) ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }
}
