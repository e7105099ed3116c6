/*
 * Binds one cash-out record per row: name, status text, amount, method and creation time. A detail
 * line appears only when yzh_detail is non-empty. The status text color comes from sub_status.
 * Taps on rltype are registered as child clicks for the host to handle.
 */
package com.pelsalio.moyuapp.ui.cashout;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.cashout.CashoDetiBean;
import com.pelsalio.moyuapp.databinding.ItemDetiCashOutLayoutBinding;

public class CashOutDetiAdapter extends BaseQuickAdapter<CashoDetiBean.ListDTO, BaseDataBindingHolder<ItemDetiCashOutLayoutBinding>> {

    private String currentId = "";

    public CashOutDetiAdapter() {
        super(R.layout.item_deti_cash_out_layout);
        this.addChildClickViewIds(R.id.rltype);
    }

    /**
     * Stores the id and rebinds every row with notifyDataSetChanged.
     */
    public void setCurrentId(String id) {
        this.currentId = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemDetiCashOutLayoutBinding> holder, CashoDetiBean.ListDTO item) {

        final ItemDetiCashOutLayoutBinding itemBinding = holder.getDataBinding();

        itemBinding.tvtitle.setText(item.withdraw_real_name);
        itemBinding.tvstates.setText(item.status);
        itemBinding.tvprice.setText(item.withdraw_rmb_string);
        itemBinding.tvouttype.setText(item.withdraw_type);
        itemBinding.tvouttime.setText(item.created_at);
        // Hides the detail line when yzh_detail is empty. Both branches set visibility because a
        // recycled row may still show a previous item's detail.
        if (TextUtils.isEmpty(item.yzh_detail)) {
            itemBinding.tvfalsetip.setVisibility(View.GONE);
        } else {
            itemBinding.tvfalsetip.setVisibility(View.VISIBLE);
            itemBinding.tvfalsetip.setText(item.yzh_detail);
        }
        // Each of sub_status 0 to 3 picks its own color for the status text. Any other value
        // leaves the color as this view last had it.
        switch (item.sub_status) {
            case 0:
                itemBinding.tvstates.setTextColor(Color.parseColor("#96B9FF"));
                break;
            case 1:
                itemBinding.tvstates.setTextColor(Color.parseColor("#80E681"));
                break;
            case 2:
                itemBinding.tvstates.setTextColor(Color.parseColor("#999999"));
                break;
            case 3:
                itemBinding.tvstates.setTextColor(Color.parseColor("#E40000"));
                break;
        }

    }
}
