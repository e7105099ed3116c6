/*
 * Binds a list of strings to chip rows: each item inflates item_chat_tags_view and puts its string
 * in tv_tags.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.adapter.ViewHolder;

/** Love tags on a chat's profile card, one chip each. */
public class HomeLoveTagsAdapter extends BaseRecyclerMoreAdapter<String> {
    public HomeLoveTagsAdapter(Context context) { super(context); }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is passed only so
        // the row's layout params resolve.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_tags_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry shows as an empty chip rather than reaching setText as null.
        String tag = mDatas.get(position);
        ((ViewHolder) holder).setText(R.id.tv_tags, tag == null ? "" : tag);
    }
}
