/*
 * Builds a two-column table of level numbers and their values, with a header row above the data.
 * getItemCount adds one row for the header, and getItemViewType marks position 0 as the header
 * type. onCreateViewHolder then picks the matching layout, and both layouts share the same holder.
 * The type passed to the constructor switches between two label sets and sets the selected state
 * of both text views.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.home.LevelDetailBean;
import com.pelsalio.moyuapp.utils.ScreenUtils;

import com.orhanobut.logger.Logger;

public class LevelValueAdapter extends BaseRecyclerMoreAdapter<LevelDetailBean.LevelInfoDTO> {
    /**
     * A value of 2 selects the 魅力 labels and leaves the text views unselected; any other value
     * selects the 豪气 labels and marks them selected.
     */
    private int type;

    private int itemH;

    private static int VIEW_TYPE_TOP = 1;
    private static int VIEW_TYPE_NORMAL = 2;

    public LevelValueAdapter(Context context, int type) {
        super(context);
        this.type = type;
        // 44dp converted to pixels once, at construction.
        itemH = ScreenUtils.dip2px(mContext, 44.0F);
    }


    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows the header alone.
        return mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_TOP;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Logger.d(" position = " + position);
        LevelValueHolder cvh = (LevelValueHolder) holder;


        // Selected state is set on every bind, before the text, so a recycled holder always
        // matches this adapter's type.
        if (type == 2) {
            cvh.tvLeftLevel.setSelected(false);
            cvh.tvRightNum.setSelected(false);
        } else {
            cvh.tvLeftLevel.setSelected(true);
            cvh.tvRightNum.setSelected(true);
        }

        if (position == 0) {
            if (type == 2) {
                cvh.tvLeftLevel.setText("魅力等级");
                cvh.tvRightNum.setText("魅力值");
            } else {
                cvh.tvLeftLevel.setText("豪气等级");
                cvh.tvRightNum.setText("豪气值");

            }

        } else {
            // Text is cleared first, so a data row whose index falls outside the list or whose
            // item is null shows blank instead of a recycled value.
            cvh.tvLeftLevel.setText("");
            cvh.tvRightNum.setText("");


            // Positions shift by one for the header: position 1 maps to mDatas index 0, and
            // position 3 to index 2.
            int pos = position - 1;
            if (pos >= 0 && pos < mDatas.size()) {

                final LevelDetailBean.LevelInfoDTO bean = mDatas.get(pos);
                if (bean == null) {
                    Logger.d(" bean  =  null ");
                    return;
                }

                // Concatenating with "" turns each value into a String for setText.
                cvh.tvLeftLevel.setText(bean.getLevel() + "");
                cvh.tvRightNum.setText(bean.getLevel_value() + "");
            }
        }


    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Position 0 gets the title layout; every other position gets the plain row layout.
        if (viewType == VIEW_TYPE_TOP) {
            return new LevelValueHolder(LayoutInflater.from(mContext).inflate(R.layout.item_level_title_values, parent, false));
        }
        return new LevelValueHolder(LayoutInflater.from(mContext).inflate(R.layout.item_level_values, parent, false));
    }


    public static class LevelValueHolder extends RecyclerView.ViewHolder {
        private TextView tvLeftLevel;
        private TextView tvRightNum;

        public LevelValueHolder(@NonNull View itemView) {
            super(itemView);
            tvLeftLevel = itemView.findViewById(R.id.tv_left_num);
            tvRightNum = itemView.findViewById(R.id.tv_right_num);

        }
    }
}
