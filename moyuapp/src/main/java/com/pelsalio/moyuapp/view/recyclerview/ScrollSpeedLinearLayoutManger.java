package com.pelsalio.moyuapp.view.recyclerview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** LinearLayoutManager whose smoothScrollToPosition moves slowly (about 4x slower than the default). */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    static final float MS_PER_INCH = 100f;

    public ScrollSpeedLinearLayoutManger(Context context) { super(context); }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller s = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics dm) { return MS_PER_INCH / dm.densityDpi; }
        };
        s.setTargetPosition(position);
        startSmoothScroll(s);
    }
}
