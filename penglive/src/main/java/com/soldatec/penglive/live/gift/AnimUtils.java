/*
 * Loads the gift entry and exit animations from XML resources, inflating a new instance on each
 * call.
 */
package com.soldatec.penglive.live.gift;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.soldatec.penglive.R;

/**
 * 进出动画加载工具类
 *
 */
public class AnimUtils {

    public static Animation getInAnimation(Context context) {
        // The cast requires gift_in's root element to be a translate animation; gift_out's root
        // must likewise be a set.
        return (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_in);
    }

    public static AnimationSet getOutAnimation(Context context) {
        return (AnimationSet)AnimationUtils.loadAnimation(context, R.anim.gift_out);
    }
}
