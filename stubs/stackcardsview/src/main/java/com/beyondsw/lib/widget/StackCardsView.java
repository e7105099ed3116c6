// Stand-in for the beyondsw StackCardsView widget (written from its caller TtanFragment).
package com.beyondsw.lib.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of the adapter's first 3 cards (position 0 on top, the ones below smaller and lower). The top card follows
 * a drag; let go past a third of the view's size in a direction the adapter allows, it flies out and the listeners get
 * onCardDismiss(direction) (the adapter is expected to drop position 0 and notify); otherwise it springs back.
 */
public class StackCardsView extends FrameLayout {
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 1 << 1;
    public static final int SWIPE_UP = 1 << 2;
    public static final int SWIPE_DOWN = 1 << 3;
    public static final int SWIPE_ALL = SWIPE_LEFT | SWIPE_RIGHT | SWIPE_UP | SWIPE_DOWN;
    private static final int VISIBLE_CARDS = 3;

    public interface OnCardSwipedListener {
        void onCardDismiss(int direction);

        /** progress: the drag along its main axis as a fraction of the view size (negative left/up). */
        void onCardScrolled(View view, float progress, int direction);
    }

    public abstract static class Adapter {
        private final DataSetObservable observable = new DataSetObservable();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        /** The SWIPE_* directions the card at position may leave in. */
        public int getSwipeDirection(int position) {
            return SWIPE_ALL;
        }

        /** false keeps the card at position in the stack whatever the drag. */
        public boolean isDismissable(int position) {
            return true;
        }

        public void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        void register(DataSetObserver o) {
            observable.registerObserver(o);
        }

        void unregister(DataSetObserver o) {
            observable.unregisterObserver(o);
        }
    }

    private final List<OnCardSwipedListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };
    private final int touchSlop;
    private Adapter adapter;
    private View top;
    private float downX, downY;
    private boolean dragging, flying;

    public StackCardsView(Context context) {
        this(context, null);
    }

    public StackCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(false);
    }

    public void addOnCardSwipedListener(OnCardSwipedListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public void removeOnCardSwipedListener(OnCardSwipedListener l) {
        listeners.remove(l);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregister(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.register(observer);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    private void rebuild() {
        removeAllViews();
        top = null;
        flying = false;
        if (adapter == null) return;
        float step = 12 * getResources().getDisplayMetrics().density;
        for (int i = Math.min(VISIBLE_CARDS, adapter.getCount()) - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            ViewGroup.LayoutParams lp = card.getLayoutParams();
            addView(card, lp != null ? generateLayoutParams(lp) : new LayoutParams(-1, -1));
            card.setScaleX(1 - 0.05f * i);
            card.setScaleY(1 - 0.05f * i);
            card.setTranslationY(step * i);
            if (i == 0) top = card;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (top == null || flying) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                downY = e.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(e.getRawX() - downX, e.getRawY() - downY) > touchSlop) dragging = true;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (top == null || flying) return false;
        float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                downY = e.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                top.setTranslationX(dx);
                top.setTranslationY(dy);
                top.setRotation(15f * dx / Math.max(1, getWidth()));
                boolean horizontal = Math.abs(dx) >= Math.abs(dy);
                float progress = horizontal ? dx / Math.max(1, getWidth()) : dy / Math.max(1, getHeight());
                int dir = direction(dx, dy);
                for (OnCardSwipedListener l : new ArrayList<>(listeners)) l.onCardScrolled(top, progress, dir);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release(dx, dy);
                return true;
        }
        return false;
    }

    private static int direction(float dx, float dy) {
        return Math.abs(dx) >= Math.abs(dy) ? (dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT) : (dy < 0 ? SWIPE_UP : SWIPE_DOWN);
    }

    private void release(float dx, float dy) {
        final int dir = direction(dx, dy);
        boolean far = (dir == SWIPE_LEFT || dir == SWIPE_RIGHT) ? Math.abs(dx) > getWidth() / 3f : Math.abs(dy) > getHeight() / 3f;
        final View card = top;
        if (far && adapter != null && adapter.isDismissable(0) && (adapter.getSwipeDirection(0) & dir) != 0) {
            flying = true;
            float k = 1.5f * Math.max(getWidth(), getHeight()) / Math.max(1f, (float) Math.hypot(dx, dy));
            card.animate().translationX(dx * k).translationY(dy * k).setDuration(250).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    card.animate().setListener(null);
                    card.setVisibility(INVISIBLE);
                    flying = false;
                    for (OnCardSwipedListener l : new ArrayList<>(listeners)) l.onCardDismiss(dir);
                }
            }).start();
        } else {
            card.animate().translationX(0).translationY(0).rotation(0).setDuration(200).setListener(null).start();
            for (OnCardSwipedListener l : new ArrayList<>(listeners)) l.onCardScrolled(card, 0, dir);
        }
    }
}
