/*
 * Wraps each user's video view in a cell that also holds a hidden stats TextView. It tracks cells,
 * local flags and display order by uid. Whatever removes a cell, onViewRemoved drops the user's
 * entries and re-lays the grid, and the grid is laid out again after each size change. While
 * attached, run() reposts itself to refresh each cell's text from StatsManager.
 */
package com.soldatec.livework.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldatec.livework.stats.StatsData;
import com.soldatec.livework.stats.StatsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one video view per user: one fills the container, more share it in two columns, the local user first.
 * While stats are enabled each cell shows its user's StatsData, refreshed every second.
 */
public class VideoGridContainer extends RelativeLayout implements Runnable {
    private static final int STATS_REFRESH_MS = 1000;
    private final SparseArray<FrameLayout> mCells = new SparseArray<>();
    /**
     * Decides which StatsManager key run() uses for a cell: 0 for the local user, the uid
     * otherwise.
     */
    private final SparseArray<Boolean> mLocal = new SparseArray<>();
    /**
     * A uid's index here is its grid slot, so insertion order sets the layout.
     */
    private final List<Integer> mOrder = new ArrayList<>();
    private StatsManager mStatsManager;

    public VideoGridContainer(Context context) {
        super(context);
    }

    public VideoGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatsManager(StatsManager manager) {
        mStatsManager = manager;
    }

    public void addUserVideoSurface(int uid, View surface, boolean isLocal) {
        // A null surface is ignored and no cell is created.
        if (surface == null) return;
        FrameLayout old = mCells.get(uid);
        // Removing the old cell runs onViewRemoved, which takes the uid out of mOrder before it is
        // added again, so a re-added uid never holds two slots.
        if (old != null) removeView(old);
        // A view can have only one parent; without detaching it first, cell.addView would throw
        // IllegalStateException.
        if (surface.getParent() instanceof ViewGroup) ((ViewGroup) surface.getParent()).removeView(surface);
        FrameLayout cell = new FrameLayout(getContext());
        // The video fills the cell (MATCH_PARENT), and the stats text below only wraps its
        // content. The text must stay the second child, because run() reads child 1.
        cell.addView(surface, new FrameLayout.LayoutParams(-1, -1));
        TextView stats = new TextView(getContext());
        stats.setTextColor(Color.WHITE);
        stats.setTextSize(10);
        stats.setVisibility(GONE);
        cell.addView(stats, new FrameLayout.LayoutParams(-2, -2));
        mCells.put(uid, cell);
        mLocal.put(uid, isLocal);
        if (isLocal) mOrder.add(0, uid);
        else mOrder.add(uid);
        // A stats entry is made only if setStatsManager was called before the user was added.
        if (mStatsManager != null) mStatsManager.addUserStats(uid, isLocal);
        addView(cell);
        requestGridLayout();
    }

    public void removeUserVideo(int uid, boolean isLocal) {
        FrameLayout cell = mCells.get(uid);
        // Only the view is removed here; onViewRemoved clears the maps and order.
        if (cell != null) removeView(cell);
        if (mStatsManager != null) mStatsManager.removeUserStats(uid, isLocal);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Also covers removeAllViews() called by the screens: the user's entry goes with its cell.
        for (int i = 0; i < mCells.size(); i++) {
            // Cells are matched by identity, and each cell appears once, so the first match ends
            // the scan.
            if (mCells.valueAt(i) != child) continue;
            int uid = mCells.keyAt(i);
            mCells.removeAt(i);
            mLocal.remove(uid);
            mOrder.remove(Integer.valueOf(uid));
            requestGridLayout();
            return;
        }
    }

    private void requestGridLayout() {
        int count = mOrder.size();
        // For example, 3 users give 2 columns and (3+1)/2 = 2 rows. In a 1080x1920 container each
        // cell is 540x960, and the third cell sits at left 0, top 960.
        int columns = count <= 1 ? 1 : 2;
        int rows = (count + columns - 1) / Math.max(columns, 1);
        int width = getWidth(), height = getHeight();
        for (int i = 0; i < count; i++) {
            FrameLayout cell = mCells.get(mOrder.get(i));
            RelativeLayout.LayoutParams lp;
            // A single user gets full-size params, which need no measured size.
            if (count == 1 || width == 0 || height == 0) {
                // Not measured yet: onSizeChanged lays the grid out again.
                lp = new RelativeLayout.LayoutParams(-1, -1);
            } else {
                // Integer division can leave spare pixels: a width of 1081 gives two 540-pixel
                // columns, leaving 1 pixel unused at the right.
                lp = new RelativeLayout.LayoutParams(width / columns, height / rows);
                lp.leftMargin = (i % columns) * (width / columns);
                lp.topMargin = (i / columns) * (height / rows);
            }
            cell.setLayoutParams(lp);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cells are sized in pixels, so a new container size needs a new grid; posted to leave this layout pass.
        post(this::requestGridLayout);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the refresh loop. It runs only while attached, because onDetachedFromWindow
        // removes the pending run.
        postDelayed(this, STATS_REFRESH_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // If the pending run were not removed, attaching again would start a second loop alongside
        // the first.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    /** Refreshes the stats text of every cell. */
    @Override
    public void run() {
        boolean show = mStatsManager != null && mStatsManager.isEnabled();
        for (int i = 0; i < mCells.size(); i++) {
            int uid = mCells.keyAt(i);
            // Child 1 is the stats TextView added second in addUserVideoSurface.
            TextView text = (TextView) mCells.valueAt(i).getChildAt(1);
            // Looks up key 0 for local cells, matching how StatsManager stored them. A missing
            // entry or disabled stats hides the text.
            StatsData data = show ? mStatsManager.getStatsData(Boolean.TRUE.equals(mLocal.get(uid)) ? 0 : uid) : null;
            text.setVisibility(data == null ? GONE : VISIBLE);
            if (data != null) text.setText(data.toString());
        }
        // The loop reposts even while stats are disabled, so turning them on shows text within one
        // period.
        postDelayed(this, STATS_REFRESH_MS);
    }
}
