/*
 * Shows image URLs as rounded thumbnails with corner value 4 in item_card_phone_layout rows. It
 * finds the view through a plain BaseViewHolder lookup rather than data binding, and taps on the
 * image reach the owner as child clicks.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

public class ItemChatCardImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ItemChatCardImageAdapter() {
        super(R.layout.item_card_phone_layout);
        addChildClickViewIds(R.id.img);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageLoadeUtils.loadCornerImage(getContext(),item,4,(ImageView) holder.getView(R.id.img));
    }
}
