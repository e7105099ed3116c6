/*
 * Renders the home screen's entry tiles, each styled by a type string, and reports taps to one
 * outside listener. Binding sets the title and subtitle. A switch on the type then picks the
 * background, icon and two text colours for the four known types: voice_match, video_match,
 * daily_task and invite. A tap passes the tab's type to the OnItemClickListener set through
 * setOnItemClickListenter; with no listener set, taps are ignored.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.HomeTopTabBean;

public class HomeEntryTabAdapter extends BaseRecyclerMoreAdapter<HomeTopTabBean> {

    public OnItemClickListener getOnItemClickListenter() {
        return mOnItemClickListenter;
    }

    /**
     * Optional and may stay null; the click handler checks for null before each call.
     */
    private OnItemClickListener mOnItemClickListenter;
    public HomeEntryTabAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh= (ViewHolder) holder;
        final HomeTopTabBean tab=  mDatas.get(position);
        vh.tvTitle.setText(tab.getName());
        // An empty or null subtitle is written as "" so a recycled tile does not keep an old
        // subtitle.
        if(!TextUtils.isEmpty(tab.sub_title)){
            vh.tvsubtitle.setText(tab.sub_title);
        } else {
            vh.tvsubtitle.setText("");
        }

        vh.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListenter != null) {
                    // The listener receives the type string, not the position, so callers branch
                    // on the same keys as the switch below.
                    mOnItemClickListenter.onClick(tab.getType());
                }
            }
        });

        // A type outside the four cases leaves background, icon and colours as the recycled view
        // or the layout last had them. A null type throws here, because a switch on a String calls
        // hashCode.
        switch (tab.getType()) {
            case "voice_match":
                vh.llMain.setImageResource(R.mipmap.iv_voice_bg);
                vh.ivImg.setImageResource(R.mipmap.icon_sc_fast_sound);
                vh.tvTitle.setTextColor(Color.parseColor("#3E8BF8"));
                vh.tvsubtitle.setTextColor(Color.parseColor("#7BB2FF"));
                break;
            case "video_match":
                vh.llMain.setImageResource(R.mipmap.iv_quick_video_bg);
                vh.ivImg.setImageResource(R.mipmap.icon_sc_fast_video);
                vh.tvTitle.setTextColor(Color.parseColor("#635DF7"));
                vh.tvsubtitle.setTextColor(Color.parseColor("#A29EFF"));
                break;

            case "daily_task":
                vh.llMain.setImageResource(R.mipmap.iv_rb_bg);
                vh.ivImg.setImageResource(R.mipmap.icon_sc_red_pack);
                vh.tvTitle.setTextColor(Color.parseColor("#F33B3D"));
                vh.tvsubtitle.setTextColor(Color.parseColor("#FF7F6D"));
                break;

            case "invite":
                vh.llMain.setImageResource(R.mipmap.iv_yq_share_bg);
                vh.ivImg.setImageResource(R.mipmap.icon_sc_invite);
                vh.tvTitle.setTextColor(Color.parseColor("#FCA235"));
                vh.tvsubtitle.setTextColor(Color.parseColor("#FFAA50"));

                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_top_tab_view,parent,false));
    }

    public void setOnItemClickListenter(OnItemClickListener onItemClickListenter) {
        mOnItemClickListenter = onItemClickListenter;
    }

    /**
     * Callback for tile taps; its argument is the tab's type key.
     */
    public interface OnItemClickListener {
        void onClick(String strName);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        RoundedImageView llMain;
        TextView tvTitle;
        TextView tvsubtitle;
        ImageView ivImg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle= itemView.findViewById(R.id.tv_title);
            ivImg= itemView.findViewById(R.id.iv_img);
            // llMain is the RoundedImageView with id R.id.ivxcfm, and it carries both the tile
            // background and the click listener.
            llMain= itemView.findViewById(R.id.ivxcfm);
            tvsubtitle= itemView.findViewById(R.id.tvsubtitle);
        }
    }

}
