/*
 * Shows top-up packages in a RecyclerView with one selected row, kept both as each item's isSelect
 * flag and as curIndex, the position last tapped. onCreateViewHolder inflates item_top_up_money,
 * and ItemViewHolder gets its views through ButterKnife. bind paints a row from its flag and
 * installs a click handler that moves the selection, redraws all rows and reports the tapped item.
 * getSelectData reads the selection back by curIndex. A listener must be set before any tap,
 * because the handler calls it directly.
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

import com.coorchice.library.SuperTextView;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.me.SubjectsBean;

public class TopUpMoneyAdapter extends BaseRecyclerMoreAdapter<SubjectsBean.ListBean> {

    /**
     * Receives the tapped item; set through setTopUpMoneyClickLis.
     */
    private ItemClickListener topUpMoneyClickLis;
    /**
     * Position of the last tapped row. It starts at 0, so before any tap getSelectData returns the
     * first item whatever its isSelect flag says.
     */
    private int curIndex;

    public TopUpMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mDatas == null) return 0;
        return mDatas.size();
    }

    public SubjectsBean.ListBean getSelectData() {
        // Returns null for a missing or empty list and for a curIndex past the end, for example
        // curIndex 4 with 3 items.
        if (mDatas == null || mDatas.size() == 0) return null;
        if (curIndex > mDatas.size() - 1) return null;
        return mDatas.get(curIndex);

    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the slot rather than the package in it.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(position, mDatas.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // view itself.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_top_up_money, parent, false));
    }

    

    /**
     * Holds the row views that ButterKnife.bind fills through
     * TopUpMoneyAdapter$ItemViewHolder_ViewBinding.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_one_money)
        TextView tv_one_money;
        @BindView(R.id.tv_one_jinbi)
        TextView tv_one_jinbi;
        @BindView(R.id.ll_money)
        LinearLayout ll_money;
        @BindView(R.id.tv_extra)
        SuperTextView tv_extra;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * An isSelect of 1 gets color_FC649F text and top_up_bg_s; any other value gets plain
         * colors and top_up_bg_n. Each branch sets every value because holders are reused.
         */
        public void bind(int position, SubjectsBean.ListBean item) {
            tv_one_money.setText("¥"+item.getRmb());
            tv_one_jinbi.setText(item.getCoin()+"金币");

            
            if (item.getIsSelect() == 1) {
                //选中
                tv_one_money.setTextColor(mContext.getResources().getColor(R.color.color_FC649F));
                tv_one_jinbi.setTextColor(mContext.getResources().getColor(R.color.color_FC649F));
                ll_money.setBackgroundResource(R.drawable.top_up_bg_s);
                tv_extra.setSolid(mContext.getResources().getColor(R.color.color_FF55A0));

            } else {
                tv_one_money.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_one_jinbi.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                tv_extra.setSolid(mContext.getResources().getColor(R.color.color_FF55A0));
                ll_money.setBackgroundResource(R.drawable.top_up_bg_n);
            }

            // The extra label is hidden when its text is null or empty, so a reused row cannot
            // show the last item's label.
            if(!TextUtils.isEmpty(item.getExtra())){
                tv_extra.setVisibility(View.VISIBLE);
                tv_extra.setText(item.getExtra());
            }else{
                tv_extra.setVisibility(View.GONE);
            }

            // A new listener replaces the old one on every bind, so it always closes over this
            // row's current position and item.
            ll_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消选中
                    if (curIndex < mDatas.size()) mDatas.get(curIndex).setIsSelect(0);
                    // Clears the old row's flag before moving the index, if curIndex is still
                    // inside the list. The captured position stays current because
                    // notifyDataSetChanged rebinds every row.
                    curIndex=position;
                    // The tapped item is flagged before the redraw so the rebind paints it as
                    // selected.
                    item.setIsSelect(1);

                    notifyDataSetChanged();
                    // The listener runs after the redraw is requested; if none was set, this call
                    // throws a NullPointerException.
                    topUpMoneyClickLis.onItemClick(item);
                }
            });
        }

    }

    public interface ItemClickListener {

        void onItemClick(SubjectsBean.ListBean item);
    }

    /**
     * Must be called before the list is tapped.
     */
    public void setTopUpMoneyClickLis(ItemClickListener topUpMoneyClickLis) {
        this.topUpMoneyClickLis = topUpMoneyClickLis;
    }


}
