/*
 * Works like TopUpMoneyAdapter on the same item_top_up_money layout, but a selected row is marked
 * only by its background, and tv_extra is a plain TextView. The selection is kept in each item's
 * isSelect flag and in curIndex. A tap clears the flag at curIndex, flags the tapped item, redraws
 * all rows and reports the item to the listener, which must already be set.
 */
package com.pelsalio.moyuapp.ui.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.me.SubjectsBean;

public class TopUpMoneyAdapterPd extends BaseRecyclerMoreAdapter<SubjectsBean.ListBean> {

    private ItemClickListener topUpMoneyClickLis;
    /**
     * Last tapped position; it starts at 0, so before any tap the first item counts as selected.
     */
    private int curIndex;

    public TopUpMoneyAdapterPd(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        if (mDatas == null) return 0;
        return mDatas.size();
    }

    public SubjectsBean.ListBean getSelectData() {
        // mDatas is read without a null check here, so this must be called only after a list is
        // set; an empty list, or an index past the end, gives null.
        if (curIndex < mDatas.size()) {
            return mDatas.get(curIndex);
        } else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as item ids.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(position, mDatas.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached; RecyclerView
        // attaches it.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_top_up_money, parent, false));
    }

    

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_one_money)
        TextView tv_one_money;
        @BindView(R.id.tv_one_jinbi)
        TextView tv_one_jinbi;
        @BindView(R.id.ll_money)
        LinearLayout ll_money;
        @BindView(R.id.tv_extra)
        TextView tv_extra;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only the background follows the selection flag; the text colors stay as the layout sets
         * them.
         */
        public void bind(int position, SubjectsBean.ListBean item) {
            tv_one_money.setText("¥"+item.getRmb());
            tv_one_jinbi.setText(item.getCoin()+"金币");


            
            // An isSelect of 1 gets top_up_bg_s, and any other value gets top_up_bg_n, so a reused
            // row is always repainted.
            if (item.getIsSelect() == 1) {
                //选中
                ll_money.setBackgroundResource(R.drawable.top_up_bg_s);
            } else {
                ll_money.setBackgroundResource(R.drawable.top_up_bg_n);
            }

            // Hidden for null or empty extra text.
            if(!TextUtils.isEmpty(item.getExtra())){
                tv_extra.setVisibility(View.VISIBLE);
                tv_extra.setText(item.getExtra());
            }else{
                tv_extra.setVisibility(View.GONE);
            }

            // Each bind installs a new listener, so position and item match this row's current
            // data.
            ll_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消选中
                    if (curIndex < mDatas.size()) {
                        mDatas.get(curIndex).setIsSelect(0);
                    }
                    // The old index is cleared only if still inside the list. The rebind below refreshes
                    // every captured position.
                    curIndex=position;
                    // Flagged before the redraw so the rebind shows it as selected.
                    item.setIsSelect(1);

                    notifyDataSetChanged();
                    // Throws a NullPointerException if no listener was set.
                    topUpMoneyClickLis.onItemClick(item);
                }
            });
        }

    }

    public interface ItemClickListener {

        void onItemClick(SubjectsBean.ListBean item);
    }

    public void setTopUpMoneyClickLis(ItemClickListener topUpMoneyClickLis) {
        this.topUpMoneyClickLis = topUpMoneyClickLis;
    }


}
