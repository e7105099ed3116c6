/*
 * Lays out a post's image URLs as square thumbnails. With more than one image, each is a third of
 * the screen width minus 45dp; otherwise a single image is a half-screen-wide square. Each
 * thumbnail loads with corner radius 4, and a tap that passes the ClickUtils check opens the image
 * viewer at that position with the whole list.
 */
package com.pelsalio.moyuapp.ui.dynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.Utils;

import com.orhanobut.logger.Logger;

public class DynamicDetailImageAdapter extends BaseRecyclerMoreAdapter<String> {
    public DynamicDetailImageAdapter(Context context) {
        super(context);
    }


    /**
     * Field initializers run after super(context), so mContext is already set here. Example: a
     * 1080px screen at density 3 makes 45dp 135px, so itemW = (1080 - 135) / 3 = 315.
     */
    private int screenW = ScreenUtils.getScreenWidth(mContext);
    private int itemW = (screenW - ScreenUtils.dip2px(mContext, 45.0f)) / 3;
    private int rightMargin = ScreenUtils.dip2px(mContext, 2.5f);


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        String url = mDatas.get(position);

        ViewHolder holder = (ViewHolder) viewHolder;
        LinearLayout.LayoutParams layoutParams;
        Logger.d(" url =  " + url);
        if (mDatas.size() > 1 && itemW > 0) {
            layoutParams = new LinearLayout.LayoutParams(itemW, itemW);

            layoutParams.bottomMargin = rightMargin;
            // Positions 2, 5, 8 and so on end a row of three, so they get no right margin; every
            // thumbnail gets the same bottom gap.
            if (position % 3 != 2) {
                layoutParams.rightMargin = rightMargin;
            }
            holder.img.setLayoutParams(layoutParams);
        }else {
            // Also used when itemW is not positive, for example on a screen narrower than 45dp.
            int w = screenW / 2;
            layoutParams = new LinearLayout.LayoutParams(w, w);
            holder.img.setLayoutParams(layoutParams);
        }
        ImageLoadeUtils.loadCornerImage(mContext,url,4,holder.img);
        holder.itemView.setOnClickListener(view -> {
            if (!ClickUtils.isFastClick()) return;
            Utils.lookImage(mContext,position,mDatas);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_image, viewGroup, false));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }
}
