/*
 * Binds string arrays to the platform's two-line list item, with element 0 as the title and
 * element 1 as the subtitle. Taps and long presses go to a single optional listener, together with
 * the row's current position.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.adapter.ViewHolder;

/** Two-line text rows {title, subtitle} for the plain list screens; a tap or long press reports the row. */
public class TextRowAdapter extends BaseRecyclerMoreAdapter<String[]> {
    /**
     * longPress is true for a long press and false for a plain tap.
     */
    public interface OnRowListener { void onRow(int position, boolean longPress); }

    private OnRowListener listener;

    public TextRowAdapter(Context context) { super(context); }

    public void setOnRowListener(OnRowListener l) { listener = l; }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        String[] row = mDatas.get(position);
        // Missing or null elements show as empty: {"A"} gives title "A" and an empty subtitle.
        // Elements past index 1 are ignored.
        vh.setText(android.R.id.text1, row.length > 0 && row[0] != null ? row[0] : "");
        TextView sub = vh.getView(android.R.id.text2);
        sub.setText(row.length > 1 && row[1] != null ? row[1] : "");
        // The position is read at click time, so a row that has moved since binding reports where
        // it is now. During removal it can be RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener(v -> { if (listener != null) listener.onRow(holder.getAdapterPosition(), false); });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) listener.onRow(holder.getAdapterPosition(), true);
            // Returns true only when a listener took the press; otherwise the long press is left
            // unconsumed.
            return listener != null;
        });
    }
}
