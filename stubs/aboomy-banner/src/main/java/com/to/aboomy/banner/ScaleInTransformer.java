// Stand-in for the aboomy Banner library: shrinks the pages beside the centred one.
package com.to.aboomy.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override public void transformPage(View page, float position) {
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        float d = Math.min(1f, Math.abs(position));
        page.setScaleY(1f - d * (1f - MIN_SCALE));
    }
}
