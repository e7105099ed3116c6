// Stand-in for an unidentified banner library's BannerLayout (written from its callers WelfareDialog, GuideVideoCallDialog).
package com.my.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal, endlessly looping, snapping RecyclerView over the given adapter that moves on by one page every
 * 3 s while shown (paused while touched). getCurrentIndex() is the loop position: callers take it modulo their count.
 */
public class BannerLayout extends FrameLayout {
    private static final long INTERVAL = 3000;
    private static final int LOOP = 10000;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> inner;
    private int currentIndex;
    private boolean autoPlaying = true;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (realCount() > 1) recyclerView.smoothScrollToPosition(++currentIndex);
            postDelayed(this, INTERVAL);
        }
    };
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            reset();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            reset();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            loop.notifyDataSetChanged();
        }
    };
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> loop = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, position % realCount());
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position % realCount());
        }

        @Override
        public int getItemCount() {
            int n = realCount();
            return n > 1 ? n * LOOP : n;
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                if (state != RecyclerView.SCROLL_STATE_IDLE) return;
                int first = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (first == RecyclerView.NO_POSITION) first = layoutManager.findFirstVisibleItemPosition();
                if (first != RecyclerView.NO_POSITION) currentIndex = first;
            }
        });
        addView(recyclerView, new LayoutParams(-1, -1));
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        if (inner != null) inner.unregisterAdapterDataObserver(observer);
        inner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        if (inner != null) inner.registerAdapterDataObserver(observer);
        recyclerView.setAdapter(inner == null ? null : loop);
        reset();
    }

    private int realCount() {
        return inner == null ? 0 : inner.getItemCount();
    }

    private void reset() {
        loop.notifyDataSetChanged();
        int n = realCount();
        currentIndex = n > 1 ? n * (LOOP / 2) : 0;
        if (n > 0) layoutManager.scrollToPosition(currentIndex);
        restart();
    }

    /** The loop position of the page shown (0 when there are no pages). */
    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        restart();
    }

    private void restart() {
        removeCallbacks(turn);
        if (autoPlaying && isAttachedToWindow() && realCount() > 1) postDelayed(turn, INTERVAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int a = ev.getActionMasked();
        if (a == MotionEvent.ACTION_DOWN) removeCallbacks(turn);
        else if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) restart();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
