/*
 * Binds system notice rows from item_new_xttz, filling each row's title, creation time and content
 * from a MsgListBean.MsgList entry. The initial list is passed in the constructor.
 */
package com.peldazo.diaoyu.adapter;

import android.content.Context;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.bean.MsgListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewMsgListAdapter extends BaseQuickAdapter<MsgListBean.MsgList, BaseViewHolder> {

    private Context context;

    public NewMsgListAdapter(Context context, List<MsgListBean.MsgList> list) {
        super(R.layout.item_new_xttz, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean.MsgList item) {
        helper.setText(R.id.tv_tile, item.title);
        helper.setText(R.id.tv_time, item.create_time);
        helper.setText(R.id.tv_content, item.content);
    }
}
