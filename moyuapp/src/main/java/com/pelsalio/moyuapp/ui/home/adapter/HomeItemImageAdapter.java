/*
 * Shows a list of image URLs as rounded-corner thumbnails inflated from item_home_photo_list, with
 * no click handling of its own.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

public class HomeItemImageAdapter extends BaseRecyclerMoreAdapter<String> {
    public HomeItemImageAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String url=mDatas.get(position);
        ViewHolder vh= (ViewHolder) holder;
        // The URL from the list goes straight to the loader with a corner value of 4, the same
        // value ItemChatCardImageAdapter uses.
        ImageLoadeUtils.loadCornerImage(mContext,url,4,vh.img);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_photo_list,parent,false));
    }

    public static class ViewHolder extends  RecyclerView.ViewHolder{

        RoundedImageView img;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.img);
        }
    }
}
