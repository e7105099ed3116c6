/*
 * Builds each host card in code as a vertical column, with a 120dp square, centre-cropped avatar
 * above a centred nickname, and fills it from the bean's avatar and nick_name.
 */
package com.pelsalio.moyuapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.guide.DialogVideoCallListBean;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/** Hosts offered for a video call in the guide dialog's banner: avatar over nickname. */
public class GuideManAdapter extends BaseRecyclerMoreAdapter<DialogVideoCallListBean> {

    public GuideManAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Dp to pixels: at density 2, 120dp is 240 pixels.
        int size = (int) (120 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView avatar = new ImageView(mContext);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        TextView nick = new TextView(mContext);
        nick.setGravity(Gravity.CENTER);
        // Added in this order, avatar as child 0 and nickname as child 1, which onBindViewHolder
        // reads by index.
        row.addView(avatar, new LinearLayout.LayoutParams(size, size));
        row.addView(nick);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DialogVideoCallListBean bean = mDatas.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        // The avatar loads through the app's image helper; a null nickname on the next line shows
        // as empty text.
        ImageLoadeUtils.loadImage(mContext, bean.getAvatar(), (ImageView) row.getChildAt(0));
        ((TextView) row.getChildAt(1)).setText(bean.getNick_name() == null ? "" : bean.getNick_name());
    }
}
