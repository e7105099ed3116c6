package com.pelsalio.moyuapp.view.flowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** FlowLayout filled from a TagAdapter; tapping a tag calls the adapter's onSelected. */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;

    public TagFlowLayout(Context context) { super(context); }

    public TagFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this::rebuild);
        rebuild();
    }

    public TagAdapter<?> getAdapter() { return adapter; }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = build(adapter, i);
            final int position = i;
            v.setOnClickListener(x -> adapter.onSelected(position, x));
            addView(v);
        }
    }

    private <T> View build(TagAdapter<T> a, int i) { return a.getView(this, i, a.getItem(i), 0, 0); }
}
