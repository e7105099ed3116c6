/*
 * Lays out a RecyclerView in natural order, never reversed, with a PagerSnapHelper, so each fling
 * settles on one page. It records the sign of the latest scroll delta. Through child attach and
 * detach callbacks it reports the first page laid out and every child that leaves the window,
 * together with its direction. On each idle state it reports the snapped page, flagged when it is
 * the last item. All events go to one optional OnViewPagerListener.
 */
package com.peldazo.diaoyu.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A LinearLayoutManager that snaps one full page at a time and reports pages to an
 * OnViewPagerListener.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mListener;
    /** Sign of the last scroll: positive is forward. */
    private int mDrift;

    /**
     * Passing false for reverse layout means a positive delta moves toward higher positions.
     */
    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mSnapHelper.attachToRecyclerView(view);
        // Removing before adding keeps a single registration when the manager is attached to a
        // window again.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Only a settled list is reported; nothing is sent while dragging or settling.
        if (state != RecyclerView.SCROLL_STATE_IDLE || mListener == null) return;
        View snap = mSnapHelper.findSnapView(this);
        if (snap == null) return;
        int position = getPosition(snap);
        // With 5 items, coming to rest on position 4 gives isBottom true.
        mListener.onPageSelected(position, position == getItemCount() - 1);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The raw delta is stored before scrolling, but only its sign is read later.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Passes whenever the child just attached is the only one laid out, as with the first page
        // of a full-screen list.
        if (mListener != null && getChildCount() == 1) mListener.onInitComplete();
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // Zero or a positive last delta counts as forward, so a detach before any scroll reports
        // true.
        if (mListener != null) mListener.onPageRelease(mDrift >= 0, getPosition(view));
    }
}
