/*
 * Binds a list of RotationBean items to fixed-size square picture tiles. Each holder is built in
 * code around the inflated item layout, and binding loads the item's link into that tile's image
 * view.
 */
package com.pelsalio.moyuapp.ui.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.RotationBean;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/** The peer's moment pictures scrolling on the voice call screen, one square picture per item. */
public class VoiceBannerAdapter extends BaseRecyclerMoreAdapter<RotationBean> {

    public VoiceBannerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires item_voice_banner's root to be a FrameLayout; its width is then forced
        // to wrap the picture.
        FrameLayout root = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.item_voice_banner, parent, false);
        root.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The tile is 90 dp square. At density 2 it is 180 px, with 180 / 18 = 10 px of padding on
        // the left and right.
        int size = (int) (90 * mContext.getResources().getDisplayMetrics().density);
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setPadding(size / 18, 0, size / 18, 0);
        root.addView(iv, new FrameLayout.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(root) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The layout root must have no children of its own, so the ImageView added in
        // onCreateViewHolder is child 0.
        ImageView iv = (ImageView) ((FrameLayout) holder.itemView).getChildAt(0);
        // mDatas is the base adapter's list; the position indexes into it directly.
        ImageLoadeUtils.loadImage(mContext, mDatas.get(position).getLink(), iv);
    }
}
