/*
 * Shows one page of gifts as grid cells, each a quarter of the screen width after a 24dp
 * allowance. The selected gift is read from the static GiftCache store on every bind and compared
 * by id, so the highlight follows the stored choice rather than any state held in this adapter. A
 * tap writes the bean into GiftCache, redraws this adapter and posts a GiftChoiceEvent on the
 * default EventBus so other listeners can react.
 */
package com.pelsalio.moyuapp.ui.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.gift.HSvgaBean;
import com.pelsalio.moyuapp.event.GiftChoiceEvent;
import com.pelsalio.moyuapp.ui.gift.GiftCache;
import com.pelsalio.moyuapp.utils.DoubleUtils;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class GIftItemListAdapter extends BaseRecyclerMoreAdapter<HSvgaBean> {
    private int itemW;

    public GIftItemListAdapter(Context context) {
        super(context);
        // Cell width is computed once per adapter with integer division, so any remainder pixels
        // are dropped; e.g. a 1080px screen where dip2px gives 72 for 24dp yields (1080 - 72) / 4
        // = 252px.
        itemW = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 24)) / 4;
        Logger.d(" itemW = " + itemW);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gift_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GiftViewHolder itemHolder = (GiftViewHolder) holder;
        HSvgaBean bean = mDatas.get(position);
        Logger.d("  onBindViewHolder "  );
        // Fresh params on every bind replace the width from the inflated layout, so four cells fit
        // per row of the four-column grid used by GiftPagerAdapter.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemHolder.mainLayout.setLayoutParams(layoutParams);
        // The selected gift is shared across all pages
        HSvgaBean choiceBean = GiftCache.getChoiceBean();
        // Matching by id rather than object identity lets a different bean instance with the same
        // id still show as selected.
        if (choiceBean != null && choiceBean.getId() == bean.getId()) {
            itemHolder.mainLayout.setBackgroundResource(R.mipmap.iv_gift_select_bg);
        } else {
            itemHolder.mainLayout.setBackgroundResource(R.color.transparent);
        }
        // The icon URL is built by joining the bean's image host and icon path with no separator
        // added.
        ImageLoadeUtils.loadImage(mContext, bean.getImage_host()+bean.getIcon(), itemHolder.mIvGift);
        itemHolder.mTvGiftName.setText(bean.getName());
        itemHolder.mTvCost.setText(DoubleUtils.subZeroAndDot(bean.getCoin()+"")+"金币");

        itemHolder.mainLayout.setOnClickListener(v -> {
            // The cache is written before the refresh so the rebinding pass below already sees the
            // new choice.
            GiftCache.setChoiceBean(bean);
            notifyDataSetChanged();
            EventBus.getDefault().post(new GiftChoiceEvent());
        });

        // A count of 0 or 1 hides the badge; a count of 3 shows "x3".
        if (bean.getNum() == 0 ||bean.getNum() == 1){
            itemHolder.tvNum.setVisibility(View.GONE);
        }else {
            itemHolder.tvNum.setVisibility(View.VISIBLE);
            itemHolder.tvNum.setText("x"+bean.getNum());
        }
    }

    /**
     * Fields are filled by ButterKnife from item_gift_list when the holder is constructed.
     */
    public static class GiftViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_main)
        ConstraintLayout mainLayout;

        @BindView(R.id.iv_gift)
        ImageView mIvGift;

        @BindView(R.id.tv_gift_name)
        TextView mTvGiftName;

        @BindView(R.id.tv_cost)
        TextView mTvCost;

        @BindView(R.id.tv_num)
        TextView tvNum;


        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
