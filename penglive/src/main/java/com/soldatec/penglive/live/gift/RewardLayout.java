/*
 * Each row is a child view whose tag holds its gift bean, and a null tag marks a row that is
 * playing its exit. put either refreshes a matching row in place or adds a new row at the bottom,
 * first evicting the smallest bean when three rows are shown. A tick runnable, restarted by every
 * put, runs every 300 ms and sends rows whose stay has run out through leave. The host passes on
 * pause, resume and destroy so the tick stops and restarts with the screen.
 */
package com.soldatec.penglive.live.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.kd.current.bean.GiftIdentify;
import com.soldatec.penglive.databinding.DlgLiveRoomGiftShowBinding;

/**
 * 礼物连击条：最多同时显示 MAX_ITEMS 条，同一用户同一礼物在显示期间连击累加，
 * 超过停留时间移出；满了时最早刷新的一条被挤掉。
 */
public class RewardLayout<T extends GiftIdentify> extends LinearLayout {

    /**
     * Counts only tagged rows, so rows fading out do not take a slot.
     */
    private static final int MAX_ITEMS = 3;
    /**
     * Check period in milliseconds: a row leaves on the first tick after its stay runs out, so up
     * to about 300 ms late.
     */
    private static final long TICK = 300;

    private GiftAdapter<T> adapter;
    private boolean paused;

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGiftAdapter(GiftAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /*显示或连击一条礼物*/
    public void put(T bean) {
        if (adapter == null || bean == null) {
            return;
        }
        // When the copy is null, the incoming bean itself is stored and changed.
        T copy = adapter.generateBean(bean);
        T gift = copy == null ? bean : copy;
        gift.setTheLatestRefreshTime(System.currentTimeMillis());
        View same = null;
        View oldest = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            T shown = beanOf(child);
            if (shown == null) {
                continue;//正在移出
            }
            if (adapter.checkUnique(shown, gift)) {
                same = child;
            }
            // beanOf(oldest) cannot be null here, since oldest is only ever set to a tagged child.
            if (oldest == null || shown.compareTo(beanOf(oldest)) < 0) {
                oldest = child;
            }
        }
        if (same != null) {
            T shown = beanOf(same);
            // The count is replaced, not added, so the incoming bean must carry the running combo
            // total.
            shown.setTheSendGiftSize(gift.getTheSendGiftSize());
            shown.setTheLatestRefreshTime(gift.getTheLatestRefreshTime());
            adapter.onUpdate(same, shown, gift);
        } else {
            // If every row is leaving, oldest stays null and the new row is added without kicking
            // one.
            if (countShown() >= MAX_ITEMS && oldest != null) {
                T kicked = beanOf(oldest);
                removeView(oldest);
                adapter.onKickEnd(kicked);
            }
            View view = DlgLiveRoomGiftShowBinding.inflate(LayoutInflater.from(getContext()), this, false).getRoot();
            view.setTag(gift);
            adapter.onInit(view, gift);
            addView(view);
            gift.setTheCurrentIndex(indexOfChild(view));
            adapter.addAnim(view);
        }
        // Reposting from now means a burst of puts delays the next check until 300 ms after the
        // last put.
        startTick();
    }

    @SuppressWarnings("unchecked")
    private T beanOf(View child) {
        return (T) child.getTag();
    }

    private int countShown() {
        int n = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getTag() != null) {
                n++;
            }
        }
        return n;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            // Walks backwards because leave may remove the child at once when there is no exit
            // animation, which would shift the indices of later children.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                T shown = beanOf(child);
                if (shown != null && now - shown.getTheLatestRefreshTime() >= shown.getTheGiftStay()) {
                    leave(child, shown);
                }
            }
            // Stops when no tagged row remains; the next put starts the tick again.
            if (countShown() > 0) {
                postDelayed(this, TICK);
            }
        }
    };

    private void startTick() {
        removeCallbacks(tick);
        if (!paused) {
            postDelayed(tick, TICK);
        }
    }

    /*停留时间到，播放移出动画后删除*/
    private void leave(View child, T shown) {
        // Clearing the tag first hides the row from put, from the tick and from countShown while
        // it animates out.
        child.setTag(null);
        AnimationSet out = adapter.outAnim();
        if (out == null) {
            removeView(child);
            adapter.onComboEnd(shown);
            return;
        }
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted rather than done inside the animation callback. The adapter
                // check covers onDestroy having run during the exit.
                post(() -> removeView(child));
                if (adapter != null) {
                    adapter.onComboEnd(shown);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        child.startAnimation(out);
    }

    public void onPause() {
        paused = true;
        removeCallbacks(tick);
    }

    public void onResume() {
        paused = false;
        if (countShown() > 0) {
            startTick();
        }
    }

    public void onDestroy() {
        clearTask();
        adapter = null;
    }

    /*清空所有显示中的礼物*/
    public void clearTask() {
        // Rows are dropped here without onComboEnd or onKickEnd being called for them.
        removeCallbacks(tick);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        removeAllViews();
    }

    /**
     * The View results of onInit and onUpdate are not used by this class.
     */
    public interface GiftAdapter<T> {
        View onInit(View view, T bean);

        View onUpdate(View view, T shown, T bean);

        void addAnim(View view);

        AnimationSet outAnim();

        boolean checkUnique(T shown, T bean);

        T generateBean(T bean);

        void onComboEnd(T bean);

        void onKickEnd(T bean);
    }
}
