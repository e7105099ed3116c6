/*
 * Adds no behaviour to TextView; the three constructors only forward to the platform ones, so the
 * view can be built in code or inflated from layout XML.
 */
package com.soldatec.penglive.live.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 礼物连击数字（x1、x2…），由 NumAnim 做缩放动画
 */
public class MagicTextView extends TextView {

    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
