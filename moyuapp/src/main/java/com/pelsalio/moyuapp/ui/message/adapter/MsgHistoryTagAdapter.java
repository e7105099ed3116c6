/*
 * Shows each string in the adapter's data as one tag label in item_chat_tags_view. A null tag
 * shows as empty text.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;

/** The rating tags of a call-history row, one text per tag. */
public class MsgHistoryTagAdapter extends BaseRecyclerMoreAdapter<String> {

    public MsgHistoryTagAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract; each
        // bind looks the TextView up again.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_tags_view, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry shows as empty text instead of failing.
        String tag = mDatas.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_tags)).setText(tag == null ? "" : tag);
    }
}
