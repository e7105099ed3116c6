/*
 * Lists saved payout accounts, showing each account's text and real name. A row gets the selected
 * icon when its account_id equals the stored account_id, and showSelect decides whether that icon
 * is visible at all. Both setters store their value and redraw every row. Taps on the row body and
 * on the delete icon are registered as child clicks for the host to handle.
 */
package com.pelsalio.moyuapp.ui.cashout;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.cashout.CashOutCardListBean;
import com.pelsalio.moyuapp.databinding.ItemCashOutListLayoutBinding;

public class CashOutCardListAdapter extends BaseQuickAdapter<CashOutCardListBean.ListDTO, BaseDataBindingHolder<ItemCashOutListLayoutBinding>> {

    /**
     * Defaults to 0 until setCurrentId is called, so before then only an item whose account_id is
     * 0 would show as selected.
     */
    private int account_id;
    private boolean showSelect = false;

    public CashOutCardListAdapter() {
        super(R.layout.item_cash_out_list_layout);
        this.addChildClickViewIds(R.id.ll_item_order_rview, R.id.ivdelete);
    }

    public void setCurrentId(int id) {
        this.account_id = id;
        notifyDataSetChanged();
    }

    /**
     * true shows the selection icon on each row, false hides it. The selected or unselected image
     * is still chosen either way, so it is correct as soon as the icon is shown.
     */
    public void setFrom(boolean isFrom) {
        this.showSelect = isFrom;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCashOutListLayoutBinding> holder, CashOutCardListBean.ListDTO item) {

        final ItemCashOutListLayoutBinding itemBinding = holder.getDataBinding();
        if (showSelect) {
            itemBinding.ivselect.setVisibility(View.VISIBLE);
        } else {
            itemBinding.ivselect.setVisibility(View.GONE);
        }
        if (account_id == item.account_id) {
            itemBinding.ivselect.setImageResource(R.mipmap.ivselectoutp);
        } else {
            itemBinding.ivselect.setImageResource(R.mipmap.ivselectoutn);
        }
        itemBinding.tvcradname.setText(item.account_string);
        itemBinding.tvrname.setText(item.real_name_string);

    }
}
