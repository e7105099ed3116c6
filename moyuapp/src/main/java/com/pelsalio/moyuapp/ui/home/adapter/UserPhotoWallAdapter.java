/*
 * Builds photo-wall cells in code, each an image with a text label stacked over it, and binds
 * PhotoWallBean slots to them. A slot with an empty link shows a "+" prompt, and slot 0 always
 * carries the video label. A tap on any cell reports its current adapter position to the single
 * listener.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.adapter.ViewHolder;
import com.pelsalio.moyuapp.bean.home.PhotoWallBean;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/** The six square photo-wall slots of the edit page (slot 0 the video); an empty slot shows "+". A tap reports the slot. */
public class UserPhotoWallAdapter extends BaseRecyclerMoreAdapter<PhotoWallBean> {
    /**
     * position is the adapter position at tap time.
     */
    public interface OnClickItemListener { void onClick(int position); }

    private OnClickItemListener listener;

    public UserPhotoWallAdapter(Context context) { super(context); }

    public void setOnClickItemListener(OnClickItemListener l) { listener = l; }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cell height is a third of the parent's width: a 1080-pixel-wide parent gives 360-pixel
        // cells, square when three cells span the width. Before the parent has been measured its
        // width is 0, and the cell falls back to wrap-content height.
        int side = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout cell = new FrameLayout(mContext);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        // The padding is 4 raw pixels and is not scaled for screen density.
        cell.setPadding(4, 4, 4, 4);
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setBackgroundColor(Color.parseColor("#F2F2F2"));
        cell.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView label = new TextView(mContext);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.parseColor("#999999"));
        // The label is added after the image, so it draws on top. onBindViewHolder reads child 0
        // as the image and child 1 as the label.
        cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FrameLayout cell = (FrameLayout) holder.itemView;
        PhotoWallBean bean = mDatas.get(position);
        ImageView iv = (ImageView) cell.getChildAt(0);
        TextView label = (TextView) cell.getChildAt(1);
        // Clearing the drawable for an empty slot stops a recycled cell from keeping the previous
        // slot's photo.
        boolean empty = TextUtils.isEmpty(bean.getLink());
        if (empty) iv.setImageDrawable(null); else ImageLoadeUtils.loadImage(mContext, bean.getLink(), iv);
        // There are four cases. An empty slot 0 shows the video prompt with "+", and other empty
        // slots show "+". A filled slot 0 shows the video label over the photo. Other filled slots
        // get empty text and are hidden by the next line.
        label.setText(empty ? (position == 0 ? "+ 视频" : "+") : position == 0 ? "视频" : "");
        label.setVisibility(empty || position == 0 ? View.VISIBLE : View.GONE);
        // The listener is reset on each bind and reads the position at tap time, not at bind time.
        cell.setOnClickListener(v -> { if (listener != null) listener.onClick(holder.getAdapterPosition()); });
    }
}
