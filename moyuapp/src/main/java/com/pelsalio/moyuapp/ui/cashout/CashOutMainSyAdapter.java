/*
 * Fills the two-column earnings grid: each entry's value goes in the upper text and its text in
 * the lower one. The rltype view of each item is registered for child clicks. setCurrentId stores
 * an id and redraws every item.
 */
package com.pelsalio.moyuapp.ui.cashout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.cashout.CashOutMinfoBean;
import com.pelsalio.moyuapp.databinding.ItemSyCashOutLayoutBinding;

public class CashOutMainSyAdapter extends BaseQuickAdapter<CashOutMinfoBean.EarningsListDTO,BaseDataBindingHolder<ItemSyCashOutLayoutBinding>> {

    private String currentId = "";

    public CashOutMainSyAdapter() {
        super(R.layout.item_sy_cash_out_layout);
        // Lets a child-click listener set on this adapter receive taps on rltype.
        addChildClickViewIds(R.id.rltype);
    }

    public void setCurrentId(String id){
        currentId = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemSyCashOutLayoutBinding> holder, CashOutMinfoBean.EarningsListDTO item) {
        ItemSyCashOutLayoutBinding binding = holder.getDataBinding();

        binding.tvtop.setText(item.value);
        binding.tvcenter.setText(item.text);
    }
}
