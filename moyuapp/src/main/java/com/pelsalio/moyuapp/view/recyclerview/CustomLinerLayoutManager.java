package com.pelsalio.moyuapp.view.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** Slow-scrolling layout manager for the auto-polling strip; the list is given for its callers' signature only. */
public class CustomLinerLayoutManager extends ScrollSpeedLinearLayoutManger {
    public CustomLinerLayoutManager(Context context, RecyclerView recyclerView) {
        super(context);
    }
}
