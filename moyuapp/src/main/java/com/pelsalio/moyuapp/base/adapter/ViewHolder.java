/*
 * Caches child view lookups per row, so rebinding a recycled row skips findViewById; setText and
 * setImageResource return the holder so that calls can chain.
 */
package com.pelsalio.moyuapp.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView holder that finds (and keeps) its child views by id. */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View v = views.get(id);
        // A miss stores whatever findViewById returns, including null for an id the row lacks, so
        // that id is searched for again on the next call.
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        // Unchecked cast: asking for the wrong view type fails at the caller with a
        // ClassCastException.
        return (V) v;
    }

    public ViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public ViewHolder setImageResource(int id, int res) {
        ((ImageView) getView(id)).setImageResource(res);
        return this;
    }
}
