package com.pelsalio.moyuapp.view.flowview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Items of a TagFlowLayout: one view per item from getView; a tap calls onSelected; notifyDataChanged rebuilds the views. */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private Runnable onChanged;

    public TagAdapter(List<T> datas) { this.datas = datas == null ? new ArrayList<>() : datas; }

    public int getCount() { return datas.size(); }

    public T getItem(int position) { return datas.get(position); }

    /** spanCount and the last argument are always 0 here (no span layout). */
    public abstract View getView(FlowLayout parent, int position, T t, int spanCount, int unused);

    public void onSelected(int position, View view) { }

    public void notifyDataChanged() { if (onChanged != null) onChanged.run(); }

    void setOnDataChangedListener(Runnable r) { onChanged = r; }
}
