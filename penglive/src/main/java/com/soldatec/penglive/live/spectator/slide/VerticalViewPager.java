package com.soldatec.penglive.live.spectator.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager that pages vertically: touches are read with x and y swapped, and every page is moved from its
 * horizontal slot to the vertical one. A PageTransformer set by the caller still runs after that move.
 */
public class VerticalViewPager extends ViewPager {
    private static Field sPosition;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(false, null);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, (page, position) -> {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
            if (transformer != null) transformer.transformPage(page, position);
        });
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth(), height = getHeight();
        if (width > 0 && height > 0) ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev); // children get the event as it came
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    /** The page view of the current item, or null before the pager has populated it. */
    public View getCurrentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (!lp.isDecor && positionOf(lp) == getCurrentItem()) return child;
        }
        return null;
    }

    private static int positionOf(LayoutParams lp) {
        // ViewPager keeps each page's adapter position in its LayoutParams without a public getter.
        try {
            if (sPosition == null) {
                sPosition = LayoutParams.class.getDeclaredField("position");
                sPosition.setAccessible(true);
            }
            return sPosition.getInt(lp);
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }
}
