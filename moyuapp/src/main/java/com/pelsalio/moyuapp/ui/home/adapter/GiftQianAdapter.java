/*
 * Lists gifts as icon, name and count rows using BaseQuickAdapter with data binding. It registers
 * the gift row view for child clicks, so the owner can react through the library's child-click
 * listener.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.UserDetailGiftBean;
import com.pelsalio.moyuapp.databinding.ItemUdGiftViewLayoutBinding;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

public class GiftQianAdapter extends BaseQuickAdapter<UserDetailGiftBean, BaseDataBindingHolder<ItemUdGiftViewLayoutBinding>> {
    private String currentId="";
    public GiftQianAdapter(){
        super(R.layout.item_ud_gift_view_layout);
        addChildClickViewIds(R.id.llgiftudrview);
    }

    /**
     * Stores the id and calls notifyDataSetChanged, so every visible row is bound again.
     */
    public void setCurrentId(String id){
        this.currentId=id;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseDataBindingHolder<ItemUdGiftViewLayoutBinding> holder, UserDetailGiftBean bean) {
        ItemUdGiftViewLayoutBinding binding=holder.getDataBinding();

        ImageLoadeUtils.loadImage(bean.getIcon(),binding.ivGift);
        binding.tvGiftName.setText(bean.getName());
        // The count is prefixed with "x ", so a num of 3 shows as "x 3".
        binding.tvValue.setText("x "+bean.getNum());
    }
}
