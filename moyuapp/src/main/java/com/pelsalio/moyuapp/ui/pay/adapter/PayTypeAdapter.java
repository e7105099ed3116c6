/*
 * Lists payment methods as selectable rows, each row taking its name, highlight colours and icon
 * from its PayTypeBean. A tap calls setCheckAll, which rewrites every bean's selected flag so that
 * exactly the tapped one is 1, and then rebinds the list. The tapped bean is then passed to the
 * OnItemClickListener. The selection is kept in the beans themselves rather than in the adapter.
 */
package com.pelsalio.moyuapp.ui.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.pay.PayTypeBean;

public class PayTypeAdapter extends BaseRecyclerMoreAdapter<PayTypeBean> {

    /**
     * Package-private and may be null; the click handler checks for that before calling it.
     */
    OnItemClickListener mOnItemClickListener;

    public PayTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PayViewHolder payViewHolder = (PayViewHolder) holder;
        PayTypeBean payTypeBean = mDatas.get(position);
        payViewHolder.tvPayName.setText(payTypeBean.getName());
        // Only the value 1 counts as selected and gets a light green fill with a green border. 0
        // or any other value gets a white fill with a grey border.
        if (1 == payTypeBean.getSelected()) {
            payViewHolder.stvpaytype.setSolid(mContext.getApplicationContext().getResources().getColor(R.color.color_F7FFFA));
            payViewHolder.stvpaytype.setStrokeColor(mContext.getApplicationContext().getResources().getColor(R.color.color_48C759));
        } else {
            payViewHolder.stvpaytype.setSolid(mContext.getApplicationContext().getResources().getColor(R.color.color_ffffff));
            payViewHolder.stvpaytype.setStrokeColor(mContext.getApplicationContext().getResources().getColor(R.color.color_DDDDDD));
        }
        // The icon is chosen by substring match on the channel. The alipay check runs second, so
        // it wins if both strings are present.
        if (payTypeBean.getChannel().contains("wechat")) {
            payViewHolder.ivIcon.setImageResource(R.mipmap.weixin_pay);
        }
        if (payTypeBean.getChannel().contains("alipay")) {
            payViewHolder.ivIcon.setImageResource(R.mipmap.zhifubao_pay);
        }
        payViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the listener runs, so the callback sees the tapped
                // bean with selected already set to 1.
                setCheckAll(position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItem(payTypeBean);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_of_type, parent, false));
    }

    /**
     * 设置一个item为true 其余为false
     */
    private void setCheckAll(int position) {
        // Example: with three methods and position 1, the flags become 0, 1, 0. A null list is
        // left untouched and nothing is redrawn.
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                PayTypeBean item = mDatas.get(i);
                if (i == position) {
                    item.setSelected(1);
                } else {
                    item.setSelected(0);
                }
            }
            // A full refresh is needed because the previously selected row, wherever it is, must
            // lose its highlight.
            notifyDataSetChanged();
        }
    }

    public static class PayViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPayName;
        private ImageView ivIcon;
        private SuperTextView stvpaytype;

        public PayViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPayName = itemView.findViewById(R.id.tv_name);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            stvpaytype = itemView.findViewById(R.id.stvpaytype);

        }
    }

    /**
     * 定义item点击接口
     */
    public interface OnItemClickListener {
        void onItem(PayTypeBean payTypeBean);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return this.mOnItemClickListener;
    }

}
