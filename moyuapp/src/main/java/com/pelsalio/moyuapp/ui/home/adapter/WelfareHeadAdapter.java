/*
 * Shows one URL per page as a centre-cropped image filling the page. The ImageView itself is the
 * item view, with no layout inflated.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.base.adapter.ViewHolder;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/** Banner pages of the welfare dialog: one full-size picture (url) each. */
public class WelfareHeadAdapter extends BaseRecyclerMoreAdapter<String> {
    public WelfareHeadAdapter(Context context) { super(context); }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(mContext);
        // Match-parent on both axes makes each page fill the host. RecyclerView.LayoutParams is
        // used because the view goes straight into a RecyclerView-based parent.
        iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(iv);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item view is cast back to ImageView because it is the page's only view.
        ImageLoadeUtils.loadImage(mContext, mDatas.get(position), (ImageView) holder.itemView);
    }
}
