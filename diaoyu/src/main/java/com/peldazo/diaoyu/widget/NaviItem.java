/*
 * Builds a vertical, centred navigation item in code, with an icon over a label, from layout
 * attributes. The look follows the selected state: startActive selects the view and plays a short
 * zoom on the icon, while cancelActive only deselects it. Drawables and colour lists with a
 * selected state therefore switch with it.
 */
package com.peldazo.diaoyu.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom navigation item: an icon over a label, from android:src, android:text,
 * android:textColor and android:textSize. Active means selected, so state lists pick the look.
 */
public class NaviItem extends LinearLayout {
    // Framework attrs in ascending id order, as obtainStyledAttributes requires.
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.src, android.R.attr.text};
    /**
     * Kept so that startActive can animate the icon; the label is not kept.
     */
    private final ImageView mIcon;

    public NaviItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mIcon = new ImageView(context);
        mIcon.setImageDrawable(a.getDrawable(2));
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView label = new TextView(context);
        label.setText(a.getText(3));
        // Index 0 is textSize, read in pixels. When it is absent the default is 10sp, for example
        // 20 px at a scaled density of 2.0. COMPLEX_UNIT_PX keeps the value from being scaled a
        // second time.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, 10 * getResources().getDisplayMetrics().scaledDensity));
        ColorStateList color = a.getColorStateList(1);
        // Index 1. With no colour given, the label keeps the TextView default colour.
        if (color != null) label.setTextColor(color);
        a.recycle();
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void startActive() {
        setSelected(true);
        // Shrinks the icon to 80% first, so the animation grows it back to full size over 200 ms;
        // deselecting plays no animation.
        mIcon.setScaleX(0.8f);
        mIcon.setScaleY(0.8f);
        mIcon.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }

    public void cancelActive() {
        setSelected(false);
    }
}
