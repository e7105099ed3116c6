/*
 * Shows each string in the base adapter's list as the text of one inflated item view.
 */
package com.pelsalio.moyuapp.ui.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;

/** The peer's tags on the voice call screen, one text per tag. */
public class VoiceTagAdapter extends BaseRecyclerMoreAdapter<String> {

    public VoiceTagAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item_voice_tag root itself must be a TextView, since onBindViewHolder casts itemView
        // to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_voice_tag, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry is shown as empty text rather than passed to setText.
        String tag = mDatas.get(position);
        ((TextView) holder.itemView).setText(tag == null ? "" : tag);
    }
}
