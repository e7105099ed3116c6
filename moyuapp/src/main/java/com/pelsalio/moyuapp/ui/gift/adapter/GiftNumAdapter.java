/*
 * Lists gift quantity options, each shown as its number followed by its text. A tap passes through
 * the ClickUtils.isFastClick guard and then reports the tapped position to the listener set
 * through setOnItemClickListener, if any.
 */
package com.pelsalio.moyuapp.ui.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.gift.GiftNumBean;
import com.pelsalio.moyuapp.utils.ClickUtils;

public class GiftNumAdapter extends BaseRecyclerMoreAdapter<GiftNumBean> {

    public GiftNumAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NumHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gift_num, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GiftNumBean bean = mDatas.get(position);
        NumHolder numHolder = (NumHolder) holder;
        // When the text is null, the label is cleared on this bind.
        if (bean.getText() != null) {
            // The label joins number and text with two carriage returns, e.g. num 10 and text
            // "abc" give "10\r\rabc".
            numHolder.tvNum.setText(bean.getNum()+"\r\r"+bean.getText());
        } else {
            numHolder.tvNum.setText("");
        }
        numHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is reached only when ClickUtils.isFastClick returns true; otherwise
                // the tap is dropped.
                if (!ClickUtils.isFastClick()) return;
                if (mOnItemClickListener != null){
                    // The position captured at bind time is reported, so it reflects the list as
                    // it was when this row was last bound.
                    mOnItemClickListener.onClick(position);
                }
            }
        });
    }

    public static class NumHolder extends RecyclerView.ViewHolder
    {
        TextView tvNum;

        public NumHolder(@NonNull View itemView)
        {
            super(itemView);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);

        }
    }
    /**
     * Callback receiving the adapter position of the tapped quantity row.
     */
    public interface OnItemClickListener {
        void onClick(int index);
    }


    /**
     * Stays null until set, in which case taps do nothing after the click guard.
     */
    private OnItemClickListener mOnItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
