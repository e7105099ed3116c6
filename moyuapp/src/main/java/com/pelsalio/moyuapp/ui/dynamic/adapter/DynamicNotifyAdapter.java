/*
 * Binds notification rows through data binding: the sender's avatar, nickname, note text and
 * message time, plus a preview of the post the notification refers to. All four preview views are
 * hidden first, and at most one kind is then shown by post type, so a recycled row never keeps the
 * previous row's preview. The adapter implements LoadMoreModule for paging, and taps on the
 * ctlrview child reach the adapter's child-click listener.
 */
package com.pelsalio.moyuapp.ui.dynamic.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.dynamic.DynamicNotifyBean;
import com.pelsalio.moyuapp.databinding.ItemDynamicNotifyBinding;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

public class DynamicNotifyAdapter extends BaseQuickAdapter<DynamicNotifyBean.ListDTO, BaseDataBindingHolder<ItemDynamicNotifyBinding>> implements LoadMoreModule {


    public DynamicNotifyAdapter() {
        super(R.layout.item_dynamic_notify);
        // Registers this view id so the library's child-click listener receives taps on it.
        addChildClickViewIds(R.id.ctlrview);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemDynamicNotifyBinding> baseDataBindingHolder, DynamicNotifyBean.ListDTO listDTO) {

        ItemDynamicNotifyBinding dataBinding = baseDataBindingHolder.getDataBinding();
        ImageLoadeUtils.loadImage(listDTO.getAvatar(),dataBinding.ivHead);
        dataBinding.tvName.setText(listDTO.getNick_name());
        dataBinding.tvNote.setText(listDTO.getContent());
        dataBinding.tvTime.setText(""+listDTO.getMsg_time());

        dataBinding.tvTypeText.setVisibility(View.GONE);
        dataBinding.llVoice.setVisibility(View.GONE);
        dataBinding.ivTypeImg.setVisibility(View.GONE);
        dataBinding.ivTypeVideo.setVisibility(View.GONE);
        // With no moment info or no type every preview stays hidden; a type string that matches no
        // case leaves them hidden too.
        if (listDTO.getMoment_info()!=null){
            if (listDTO.getMoment_info().getType()!=null){
                switch (listDTO.getMoment_info().getType()){
                   case "text":
                       dataBinding.tvTypeText.setVisibility(View.VISIBLE);
                       dataBinding.tvTypeText.setText(""+listDTO.getMoment_info().getContent());
                       break;
                   case "voice":
                       dataBinding.llVoice.setVisibility(View.VISIBLE);
                       // For voice, the content field is shown as the duration text. For images
                       // and video it is loaded as an image URL, and video also shows ivTypeVideo
                       // over that image.
                       dataBinding.tvVoiceTime.setText(""+listDTO.getMoment_info().getContent());
                       break;
                   case "images":
                       dataBinding.ivTypeImg.setVisibility(View.VISIBLE);
                       ImageLoadeUtils.loadImage(listDTO.getMoment_info().getContent(),dataBinding.ivTypeImg);
                       break;
                   case "video":
                       dataBinding.ivTypeImg.setVisibility(View.VISIBLE);
                       dataBinding.ivTypeVideo.setVisibility(View.VISIBLE);
                       ImageLoadeUtils.loadImage(listDTO.getMoment_info().getContent(),dataBinding.ivTypeImg);
                       break;
               }
            }
        }

    }
}
