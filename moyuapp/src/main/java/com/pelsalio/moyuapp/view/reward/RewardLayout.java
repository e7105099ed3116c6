package com.pelsalio.moyuapp.view.reward;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.pelsalio.moyuapp.bean.gift.ReWardBean;
import com.pelsalio.moyuapp.view.reward.adapter.GiftAdapter;

/**
 * Gift combo strip: up to MAX_ITEMS rows; the same sender's same gift adds to its row while shown;
 * a row leaves STAY_MS after its last gift; when full, the row refreshed longest ago is pushed out.
 */
public class RewardLayout extends LinearLayout {
    private static final int MAX_ITEMS = 2;
    private static final long STAY_MS = 3000;
    private static final long TICK_MS = 300;

    private GiftAdapter adapter;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                ReWardBean shown = beanOf(child);
                if (shown != null && now - shown.getRefreshTime() >= STAY_MS) leave(child);
            }
            if (countShown() > 0 && !paused) postDelayed(this, TICK_MS);
        }
    };

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGiftAdapter(GiftAdapter adapter) {
        this.adapter = adapter;
    }

    public void put(ReWardBean bean) {
        if (adapter == null || bean == null) return;
        bean.setRefreshTime(System.currentTimeMillis());
        View same = null, oldest = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ReWardBean shown = beanOf(child);
            if (shown == null) continue;
            if (adapter.checkUnique(shown, bean)) same = child;
            if (oldest == null || shown.getRefreshTime() < beanOf(oldest).getRefreshTime()) oldest = child;
        }
        if (same != null) {
            ReWardBean shown = beanOf(same);
            shown.setRefreshTime(bean.getRefreshTime());
            adapter.onUpdate(same, shown, bean);
        } else {
            if (countShown() >= MAX_ITEMS && oldest != null) {
                oldest.clearAnimation();
                removeView(oldest);
            }
            View view = adapter.onInit(bean);
            view.setTag(bean);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (4 * getResources().getDisplayMetrics().density);
            addView(view, lp);
            adapter.addAnim(view);
        }
        removeCallbacks(tick);
        if (!paused) postDelayed(tick, TICK_MS);
    }

    private static ReWardBean beanOf(View child) {
        Object tag = child.getTag();
        return tag instanceof ReWardBean ? (ReWardBean) tag : null;
    }

    private int countShown() {
        int n = 0;
        for (int i = 0; i < getChildCount(); i++) if (beanOf(getChildAt(i)) != null) n++;
        return n;
    }

    private void leave(View child) {
        child.setTag(null);
        AnimationSet out = adapter == null ? null : adapter.outAnim();
        if (out == null) {
            removeView(child);
            return;
        }
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}

            @Override public void onAnimationEnd(Animation animation) { post(() -> removeView(child)); }

            @Override public void onAnimationRepeat(Animation animation) {}
        });
        child.startAnimation(out);
    }

    public void onPause() {
        paused = true;
        removeCallbacks(tick);
    }

    public void onResume() {
        paused = false;
        removeCallbacks(tick);
        if (countShown() > 0) postDelayed(tick, TICK_MS);
    }

    public void onDestroy() {
        removeCallbacks(tick);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).clearAnimation();
        removeAllViews();
        adapter = null;
    }
}
