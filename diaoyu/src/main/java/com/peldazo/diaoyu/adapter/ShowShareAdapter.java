/*
 * Fills each item_share_action row: the icon comes from the bean's resId drawable and the label
 * from its name, both set through chained calls on the same holder.
 */
package com.peldazo.diaoyu.adapter;

import android.content.Context;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.bean.ShareBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One row of the share sheet: icon over name.
 */
public class ShowShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

    public ShowShareAdapter(Context context, List<ShareBean> data) {
        super(R.layout.item_share_action, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        helper.setImageResource(R.id.iv_share_icon, item.resId)
                .setText(R.id.tv_share_name, item.name);
    }
}
