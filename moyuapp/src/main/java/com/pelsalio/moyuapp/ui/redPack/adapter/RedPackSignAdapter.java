/*
 * Shows sign-in days or reward cells in a RecyclerView, chosen by the type passed in: type 0 uses
 * the sign-in layout and tighter spacing, and any other type uses the reward layout. The
 * constructor splits the usable screen width into four to get a cell width. Each bind then sets
 * the cell's width and margins, giving the last item a double width unless its position ends a
 * group of four. Each cell shows its 1-based position, the gift icon and name, and a checked or
 * unchecked look from the item's signed-in flag.
 */
package com.pelsalio.moyuapp.ui.redPack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.redPack.RedPackRewardBean;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;

public class RedPackSignAdapter extends BaseRecyclerMoreAdapter<RedPackRewardBean.SigninListDTO> {
    /**
     * All values are in pixels: itemW is a quarter of the usable screen width, and width is two
     * cells plus one margin, used for a widened last cell.
     */
    private int width, margin, itemW;
    private int type;//type 0签到，其他奖励

    /**
     * Example for type 0 on a 1080 px wide screen with dip2px(85) = 255 and dip2px(5) = 15: w =
     * 825, itemW = 206, and width = 206 * 2 + 15 = 427.
     */
    public RedPackSignAdapter(Context context, int type) {
        super(context);
        this.type = type;
        if (type == 0) {
            margin = ScreenUtils.dip2px(MyApplication.getInstance(), 5);
            int w = ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 85);
            itemW = w / 4;
        } else {
            margin = ScreenUtils.dip2px(MyApplication.getInstance(), 8);
            int w = ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 42);
            itemW = w / 4;
        }

        width = itemW * 2 + margin;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts must contain every view the ViewHolder binds.
        if (type == 0)
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_pack_sign, parent, false));

        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_pack_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder H = (ViewHolder) holder;
        // Only the last item can be widened. With 7 items, position 6 gives 6 % 4 = 2 and takes
        // width; with 8 items, position 7 gives 3 and keeps itemW.
        if (position == mDatas.size() - 1) {
            if (position % 4 != 3) {
                // New params at each bind replace whatever a recycled view held, so every cell
                // gets the same left and top margin.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = layoutParams.topMargin = margin;
                H.mClMain.setLayoutParams(layoutParams);
            } else {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemW, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = layoutParams.topMargin = margin;
                H.mClMain.setLayoutParams(layoutParams);
            }
        } else {
            // Every item but the last uses the quarter width.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemW, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = layoutParams.topMargin = margin;
            H.mClMain.setLayoutParams(layoutParams);
        }
        // Shows the position counted from 1, not a field of the item.
        H.mTvNum.setText((position + 1) + "");
        RedPackRewardBean.SigninListDTO data = mDatas.get(position);
        ImageLoadeUtils.loadImage(mContext, data.getIcon(), H.mIvGift);
        H.mTvGiftName.setText(data.getName());

        //签到状态：1-已签到
        if(data.getSignined()==1){
            H.mLlNoCheck.setVisibility(View.GONE);
            // Here the top check is unselected for signed-in cells and selected for the rest, so
            // its selected drawable marks a day not yet signed.
            H.mIvCheckTop.setSelected(false);
            H.mIvCheckBottom.setVisibility(View.VISIBLE);
        }else{
            H.mLlNoCheck.setVisibility(View.VISIBLE);
            H.mIvCheckTop.setSelected(true);
            H.mIvCheckBottom.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check_top)
        ImageView mIvCheckTop;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.iv_gift)
        ImageView mIvGift;
        @BindView(R.id.iv_check_bottom)
        ImageView mIvCheckBottom;
        @BindView(R.id.tv_gift_name)
        TextView mTvGiftName;
        @BindView(R.id.tv_gift_num)
        TextView mTvGiftNum;
        @BindView(R.id.ll_no_check)
        LinearLayout mLlNoCheck;
        @BindView(R.id.cl_main)
        ConstraintLayout mClMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
