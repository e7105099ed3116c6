package com.pelsalio.moyuapp.vestday.adapter.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.me.VestMeFunctionBean;
import com.pelsalio.moyuapp.utils.ClickUtils;

/**
 * Each entry's icon and label are chosen from the bean's type string. Clicks report the adapter
 * position, so the caller has to map it back to its own data list.
 */
public class MeFunctionAdapter extends BaseRecyclerMoreAdapter<VestMeFunctionBean> {

    private int bottomMargin;
    private int itemW;

    public MeFunctionAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        VestMeFunctionBean meFunctionBean = mDatas.get(position);
        // A null entry returns before anything is bound. A recycled holder then keeps the icon,
        // text and click listener of the row it last showed.
        if (meFunctionBean == null) return;
        // A type that matches no case leaves the holder's previous icon and text in place.
        switch (meFunctionBean.getType()) {
            case "cost"://收费设置
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_small_acount);
                viewHolder.tvText.setText("收费设置");
                break;
            case "account"://我的账户
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_pack);
                viewHolder.tvText.setText("我的账户");
                break;
            case "invite"://邀请好友
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_invite);
                viewHolder.tvText.setText("邀请好友");
                break;
            case "identify"://认证中心
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_indentify);
                viewHolder.tvText.setText("认证中心");
                break;
            case "task"://每日福利
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_task);
                viewHolder.tvText.setText("每日福利");
                break;
            case "face"://美颜设置
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_face);
                viewHolder.tvText.setText("美颜设置");
                break;
            case "help"://客服
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_help);
                viewHolder.tvText.setText("客服");
                break;
            case "setting"://设置
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_setting);
                viewHolder.tvText.setText("设置");
                break;
        }

        // The listener captures the position at bind time. A rebind is needed after the list
        // changes so clicks report the new index.
        viewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes through only when ClickUtils.isFastClick() returns true. A false
                // result drops it without calling the listener.
                if (!ClickUtils.isFastClick()){
                    return;
                }
                // The listener is optional. While it is null, clicks do nothing.
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onClick(position);
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching it, so the root's layout
        // params come from the RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vest_me_bottom_view, parent, false));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private LinearLayout llMain;
        private TextView tvText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.ll_main);
            ivIcon = itemView.findViewById(R.id.icon);
            tvText = itemView.findViewById(R.id.tv_text);
        }
    }

    public OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }
    public interface OnItemClickListener {
        void onClick(int position);
    }

}
