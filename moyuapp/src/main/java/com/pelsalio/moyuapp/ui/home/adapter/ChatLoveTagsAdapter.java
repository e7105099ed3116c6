/*
 * Displays a list of plain tag strings, one TextView per row inflated from item_chat_tags_view,
 * using the data list and context kept by the base class.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;

public class ChatLoveTagsAdapter extends BaseRecyclerMoreAdapter<String> {

    public ChatLoveTagsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
         ViewHolder vh= (ViewHolder) holder;
         String name= mDatas.get(position);
         // A null entry shows as an empty label, so a recycled row never keeps the previous tag's
         // text.
         vh.tvTags.setText(name==null?"":name);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_tags_view,parent,false));
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvTags;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTags= itemView.findViewById(R.id.tv_tags);
        }
    }
}
