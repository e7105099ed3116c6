/*
 * Shows a list of media paths as thumbnails, each with a close icon, plus one extra add tile while
 * fewer than six paths are held. getItemCount and getItemViewType agree on that extra slot: the
 * position equal to mDatas.size() is type 1 and becomes an ItemAddViewHolder, whose click goes to
 * the OnAddClickListener passed to the constructor. Every other position is an ItemViewHolder
 * bound to the path at that index.
 */
package com.pelsalio.moyuapp.ui.dynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

import com.orhanobut.logger.Logger;
import com.lcw.library.imagepicker.utils.MediaFileUtil;

public class PublishImageAdapter extends BaseRecyclerMoreAdapter<String> {
    /**
     * Handed to every add tile. It is not null-checked there, so tapping the add tile needs a
     * non-null listener.
     */
    private OnAddClickListener onItemClickLis;
    public PublishImageAdapter(Context context, OnAddClickListener onItemClickLis) {
        super(context);
        this.onItemClickLis = onItemClickLis;
    }
    @Override
    public int getItemViewType(int position) {
        // the slot after the last image is the add button
        if (mDatas.size() == position) {
            // Type 1 marks the add tile, and onCreateViewHolder picks the holder class by this
            // value. Every other position is an image.
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // up to six images; below that one extra slot holds the add button
        if (mDatas == null) {
            return 0;
        } else if (mDatas.size() == 6) {
            return 6;
        } else {
            return mDatas.size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add tile has no path to bind and its click was wired once in its constructor, so
        // only image holders are bound here.
        if (holder instanceof ItemViewHolder){
            ((ItemViewHolder)holder).bind(mDatas.get(position),position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Logger.d("  viewType -->> " + viewType);
        if(viewType == 1){
            // Both kinds inflate the same item_pub_image layout. The add holder differs only in
            // hiding the close icon and wiring the image click.
            return new ItemAddViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pub_image, parent, false), onItemClickLis);
        }
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pub_image, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_play_state)
        ImageView ivPlayState;
        @BindView(R.id.iv_close)
        ImageView iv_close;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Loads the thumbnail and shows the play badge only when MediaFileUtil judges the path to
         * be a video file. Because holders are recycled, the badge is set in both cases.
         */
        public void bind(String path, int position){
            ImageLoadeUtils.loadImage((String) path, iv_image);
            if (MediaFileUtil.isVideoFileType(path)){
                ivPlayState.setVisibility(View.VISIBLE);
            } else {
                ivPlayState.setVisibility(View.GONE);
            }
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the base adapter's removeItem with the position this holder was bound
                    // with, not one read at click time.
                    removeItem(position);
                }
            });

        }
    }
    /**
     * Holds the trailing add tile. It reuses the image layout with its close icon hidden and never
     * receives a path.
     */
    class ItemAddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_close)
        ImageView iv_close;
        OnAddClickListener onItemClickLis;
        public ItemAddViewHolder(@NonNull View itemView, OnAddClickListener onItemClickLis) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.onItemClickLis = onItemClickLis;
            iv_close.setVisibility(View.GONE);
            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the tap to the listener stored from the adapter's constructor.
                    onItemClickLis.onAddClick();
                }
            });
        }
    }
    public interface OnAddClickListener {
        void onAddClick();
    }
}
