/*
 * Draws each Recharge option as one price cell. Its text, background and text colour all follow
 * the item itself, so a change to is_select or price only appears after the adapter is notified
 * and convert runs again.
 */
package com.peldazo.diaoyu.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.bean.Recharge;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Recharge price options; the selected one is highlighted. The last option is the custom amount
 * and reads "custom" until an amount is typed.
 */
public class RechargeBottomAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {

    public RechargeBottomAdapter(Context context, List<Recharge> data) {
        super(R.layout.item_recharge_price, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {
        // Custom is decided by position, not by a flag on the item. With five options only
        // position 4 is custom, and it shows the custom label only while its price is empty. Any
        // other row is always formatted as a price.
        boolean custom = helper.getLayoutPosition() == getData().size() - 1;
        helper.setText(R.id.tv_recharge_price, custom && TextUtils.isEmpty(item.price)
                        ? mContext.getString(R.string.widget_custom_amount) : mContext.getString(R.string.widget_price, item.price))
                .setBackgroundRes(R.id.tv_recharge_price, item.is_select ? R.color.widget_accent : R.color.widget_option_bg)
                .setTextColor(R.id.tv_recharge_price, mContext.getResources().getColor(item.is_select ? android.R.color.white : R.color.widget_text));
    }
}
