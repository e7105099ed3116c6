/*
 * Pops a view by scaling it from 1.6 times down to normal size over 400 ms, briefly shrinking past
 * normal before settling.
 */
package com.soldatec.penglive.live.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * 数字要由大变小动画，呈现缩放效果
 */
public class NumAnim {

    private Animator lastAnimator = null;

    public void start(final View target) {
        // A new start ends the previous set first, so its view jumps to scale 1 instead of two
        // animations fighting over the same properties.
        if (lastAnimator != null) {
            lastAnimator.removeAllListeners();
            lastAnimator.end();
            lastAnimator.cancel();
        }

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(target, "scaleX", 1.6f, 1.0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(target, "scaleY", 1.6f, 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        lastAnimator = animSet;
        animSet.setDuration(400);
        animSet.setInterpolator(new OvershootInterpolator());
        animSet.playTogether(anim1, anim2);
        animSet.start();
    }
}
