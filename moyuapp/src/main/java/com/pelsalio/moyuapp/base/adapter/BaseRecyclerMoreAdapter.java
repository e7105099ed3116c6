/*
 * Keeps its items in its own list, mDatas, and pairs each edit with a RecyclerView notify call.
 * Appends, single inserts and replacements notify only the changed range, while top inserts and
 * removals refresh the whole list. Subclasses supply the view holders and the binding.
 */
package com.pelsalio.moyuapp.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over a list (mDatas) with the list edits its screens make; each edit refreshes the view. */
public abstract class BaseRecyclerMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    /**
     * Only edited in place here, so getDatas returns the live list; a caller that changes it
     * directly must also notify the adapter.
     */
    protected List<T> mDatas = new ArrayList<>();

    public BaseRecyclerMoreAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** Replaces all items (null: none). */
    public void updateItems(List<T> items) {
        mDatas.clear();
        if (items != null) mDatas.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public int getDataSize() {
        return mDatas.size();
    }

    public void addItems(List<T> items) {
        if (items == null || items.isEmpty()) return;
        // start is the old size, so appending 3 items to 5 notifies positions 5 to 7.
        int start = mDatas.size();
        mDatas.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addTopItems(List<T> items) {
        if (items == null || items.isEmpty()) return;
        mDatas.addAll(0, items);
        notifyDataSetChanged();
    }

    public void addEndItem(T item) {
        mDatas.add(item);
        notifyItemInserted(getItemCount() - 1); // the last row, also where a subclass puts rows before the items
    }

    public void removeItem(int position) {
        if (position < 0 || position >= mDatas.size()) return;
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        // indexOf gives -1 for an absent item, and the range check then turns the call into a
        // no-op.
        removeItem(mDatas.indexOf(item));
    }

    public void replaceItem(T item, int position) {
        if (position < 0 || position >= mDatas.size()) return;
        mDatas.set(position, item);
        notifyItemChanged(position);
    }
}
