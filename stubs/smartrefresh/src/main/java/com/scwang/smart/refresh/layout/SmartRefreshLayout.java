// Stand-in for SmartRefreshLayout 2.x (served builds need the old support library): a FrameLayout around the list
// that calls the refresh listener on a pull down at the list's top and the load-more listener on a push up at its end.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, noMoreData, refreshing, loading;
    private float downY;
    private final int slop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private com.scwang.smart.refresh.layout.api.RefreshHeader header;
    private com.scwang.smart.refresh.layout.api.RefreshFooter footer;

    /** Kept only: this stand-in draws no header or footer. */
    public RefreshLayout setRefreshHeader(com.scwang.smart.refresh.layout.api.RefreshHeader h) { header = h; return this; }
    public RefreshLayout setRefreshFooter(com.scwang.smart.refresh.layout.api.RefreshFooter f) { footer = f; return this; }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    /** Starts a refresh as if pulled (after delayMs): calls the refresh listener unless one is running. */
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    public boolean autoRefresh(int delayMs) {
        if (refreshing || !enableRefresh || refreshListener == null) return false;
        refreshing = true;
        noMoreData = false;
        // Only the listener call is delayed and no header appears, unlike SmartRefreshLayout,
        // whose autoRefresh also slides its header open.
        postDelayed(() -> refreshListener.onRefresh(this), delayMs);
        return true;
    }

    public RefreshLayout finishRefresh(int delayMs) {
        postDelayed(() -> refreshing = false, delayMs);
        return this;
    }

    public RefreshLayout finishLoadMore(int delayMs) {
        postDelayed(() -> loading = false, delayMs);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : this;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            // A refresh fires as soon as a move passes the touch slop at the list's top, unlike
            // SmartRefreshLayout, which drags its header and refreshes only when released past the
            // trigger height.
            if (dy > slop && enableRefresh && refreshListener != null && !content.canScrollVertically(-1)) {
                refreshing = true;
                noMoreData = false;
                refreshListener.onRefresh(this);
            } else if (dy < -slop && enableLoadMore && !noMoreData && loadMoreListener != null && !content.canScrollVertically(1)) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
