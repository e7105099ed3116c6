/*
 * Interpolates each edge of a RectF linearly between a start and an end rectangle for property
 * animations. The result goes either into a new RectF on each frame or into one RectF passed at
 * construction.
 */
package com.kd.current.imagetrans.evaluator;

import android.animation.TypeEvaluator;
import android.graphics.RectF;

/**
 * RectF的属性动画计算器
 */
public class RectFEvaluator implements TypeEvaluator<RectF> {

    /**
     * 需要重用的rect对象
     */
    private RectF mRect;

    /**
     * 空参构造
     */
    public RectFEvaluator() {
    }

    /**
     * 带参构造
     * @param reuseRect rect
     */
    public RectFEvaluator(RectF reuseRect) {
        mRect = reuseRect;
    }

    @Override
    public RectF evaluate(float fraction, RectF startValue, RectF endValue) {
        // For example, a fraction of 0.5 from left 0 to left 100 gives a left of 50.
        float left = startValue.left + (endValue.left - startValue.left) * fraction;
        float top = startValue.top + (endValue.top - startValue.top) * fraction;
        float right = startValue.right + (endValue.right - startValue.right) * fraction;
        float bottom = startValue.bottom + (endValue.bottom - startValue.bottom) * fraction;
        // With a reuse rect, every call overwrites and returns the same object, so a caller that
        // keeps a frame must copy it.
        if (mRect == null) {
            return new RectF(left, top, right, bottom);
        } else {
            mRect.set(left, top, right, bottom);
            return mRect;
        }
    }
}
