/*
 * Shows a list of VipBean rows, each with an icon loaded from item.icon and the item title. Clicks
 * on the lldrview child of a row go to the adapter's child-click listener.
 */
package com.pelsalio.moyuapp.ui.vip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.ItemVipDownLayoutBinding;
import com.pelsalio.moyuapp.ui.vip.VipBean;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

public class VipBdownAdapter extends BaseQuickAdapter<VipBean, BaseDataBindingHolder<ItemVipDownLayoutBinding>> {


    /**
     * Flag set through setShow. Changing it redraws every row.
     */
    private boolean show = false;


    public VipBdownAdapter() {
        super(R.layout.item_vip_down_layout);
        // Only views registered here send their clicks to the child-click listener, so taps on
        // other parts of the row are not delivered there.
        addChildClickViewIds(R.id.lldrview);

    }

    public void setShow(boolean show) {
        this.show = show;
        // Rebinds every visible row, because the flag is not tied to one position.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseDataBindingHolder<ItemVipDownLayoutBinding> holder, VipBean item) {
        ItemVipDownLayoutBinding binding = holder.getDataBinding();

        ImageLoadeUtils.loadImage(item.icon, binding.ivpic);
        binding.tvtitle.setText(item.title);


    }
}
