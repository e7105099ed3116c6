/*
 * Builds each banner page in code as a full-size cropped image with a centred play icon over it,
 * and binds RotationBean items to it. Type 1 items show the icon and, on tap, open their link in
 * an external video player. Every other type hides the icon and has no tap action. The image is
 * loaded from the item's link for both kinds.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.adapter.ViewHolder;
import com.pelsalio.moyuapp.bean.home.RotationBean;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/** Profile banner pages: a poster (type 0) or the profile video (type 1: its frame with a play mark; a tap plays it). */
public class UserDetailBannerAdapter extends BaseRecyclerMoreAdapter<RotationBean> {
    public UserDetailBannerAdapter(Context context) { super(context); }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Child 0 is the image and child 1 the play icon. onBindViewHolder reaches them by these
        // indexes, so the add order here must stay.
        FrameLayout page = new FrameLayout(mContext);
        // Pages fill the parent in both directions, so each item takes a whole banner page.
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView play = new ImageView(mContext);
        play.setImageResource(android.R.drawable.ic_media_play);
        page.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new ViewHolder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RotationBean bean = mDatas.get(position);
        FrameLayout page = (FrameLayout) holder.itemView;
        ImageLoadeUtils.loadImage(mContext, bean.getLink(), (ImageView) page.getChildAt(0));
        boolean video = bean.getType() == 1;
        page.getChildAt(1).setVisibility(video ? android.view.View.VISIBLE : android.view.View.GONE);
        // Setting null for a non-video item removes a listener that a recycled page may still
        // carry from an earlier video item.
        page.setOnClickListener(video ? v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(bean.getLink()), "video/*");
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
            // otherwise the platform throws.
            if (!(mContext instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no installed app can play the link, startActivity throws
            // ActivityNotFoundException, which is a RuntimeException, so the tap does nothing.
            try { mContext.startActivity(intent); } catch (RuntimeException ignored) { }
        } : null);
    }
}
