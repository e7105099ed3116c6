/*
 * Displays image URLs in item_home_photo_list rows through BaseQuickAdapter with data binding. It
 * loads each image without rounded corners and registers the image view for child-click callbacks.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.ItemHomePhotoListBinding;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

public class HomeItemPhoneAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<ItemHomePhotoListBinding>> {
    public HomeItemPhoneAdapter() {
        super(R.layout.item_home_photo_list);
        addChildClickViewIds(R.id.img);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHomePhotoListBinding> holder, String s) {
        ItemHomePhotoListBinding binding=holder.getDataBinding();
        // getContext() comes from BaseQuickAdapter, so the constructor takes no context.
        ImageLoadeUtils.loadImage(getContext(),s,binding.img);
    }
}
