/*
 * Lists payout methods, each row showing the method text and a selection icon. The row whose value
 * equals currentValue gets the selected icon and every other row gets the unselected one. The host
 * calls setCurrentId with the chosen value, which redraws all rows. Taps on lltypecorview reach
 * the host through the child-click listener registered in the constructor.
 */
package com.pelsalio.moyuapp.ui.cashout;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.cashout.CashOutPBean;
import com.pelsalio.moyuapp.databinding.ItemCashOutTypeLayoutBinding;

public class CashOTypeAdapter extends BaseQuickAdapter<CashOutPBean.WayDTO, BaseDataBindingHolder<ItemCashOutTypeLayoutBinding>> {

    /**
     * Starts at 1, so a method whose value is 1 shows as selected before setCurrentId is ever
     * called.
     */
    private int currentValue = 1;

    public CashOTypeAdapter() {
        super(R.layout.item_cash_out_type_layout);
        this.addChildClickViewIds(R.id.lltypecorview);
    }

    public void setCurrentId(int id) {
        this.currentValue = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemCashOutTypeLayoutBinding> holder, CashOutPBean.WayDTO item) {

        final ItemCashOutTypeLayoutBinding itemBinding = holder.getDataBinding();
        // The first row hides its divider and every later row shows it. Both branches set
        // visibility because a recycled view may carry the other state.
        if (getItemPosition(item) == 0) {
            itemBinding.viewline.setVisibility(View.GONE);
        } else {
            itemBinding.viewline.setVisibility(View.VISIBLE);
        }
        // Both icons are set explicitly so a recycled row never keeps a stale selection mark.
        if (currentValue == item.value) {
            itemBinding.ivselect.setImageResource(R.mipmap.ivselectoutp);
        } else {
            itemBinding.ivselect.setImageResource(R.mipmap.ivselectoutn);
        }
        itemBinding.tvtypetip.setText(item.text);
    }
}
