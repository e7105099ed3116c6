/*
 * Binds one ranking row: avatar, nickname, a rank badge and the call_time figure. Ranks 1 to 3
 * show a medal image in ivnumtip and hide the text. Any other rank, including 0 or a negative
 * value, hides the image and prints the number in tvnumtip. Every branch sets the visibility of
 * both views, so a recycled row never keeps the previous row's badge.
 */
package com.pelsalio.moyuapp.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.yhvideo.RankInfoBean;
import com.pelsalio.moyuapp.databinding.ItemHomeYhwmanTLayoutBinding;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

public class YHWManAdapter extends BaseQuickAdapter<RankInfoBean.ListDTO, BaseDataBindingHolder<ItemHomeYhwmanTLayoutBinding>> implements LoadMoreModule {
    public YHWManAdapter() {
        super(R.layout.item_home_yhwman_t_layout);
        // Both the row and the video call icon report child clicks, told apart by view id.
        addChildClickViewIds(R.id.ctlrview, R.id.ivcallvideo);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHomeYhwmanTLayoutBinding> holder, RankInfoBean.ListDTO bean) {
        ItemHomeYhwmanTLayoutBinding dataBinding = holder.getDataBinding();
        ImageLoadeUtils.loadImage(bean.avatar, dataBinding.ivhead);
        dataBinding.tvnickname.setText(bean.nick_name);
        //是1，2，3
        if (1 == bean.ranking) {
            dataBinding.tvnumtip.setVisibility(View.GONE);
            dataBinding.ivnumtip.setVisibility(View.VISIBLE);
            dataBinding.ivnumtip.setImageResource(R.mipmap.ivrankyh1);
        } else if (2 == bean.ranking) {
            dataBinding.tvnumtip.setVisibility(View.GONE);
            dataBinding.ivnumtip.setVisibility(View.VISIBLE);
            dataBinding.ivnumtip.setImageResource(R.mipmap.ivrankyh2);
        } else if (3 == bean.ranking) {
            dataBinding.tvnumtip.setVisibility(View.GONE);
            dataBinding.ivnumtip.setVisibility(View.VISIBLE);
            dataBinding.ivnumtip.setImageResource(R.mipmap.ivrankyh3);
        } else {
            dataBinding.tvnumtip.setVisibility(View.VISIBLE);
            dataBinding.ivnumtip.setVisibility(View.GONE);
            // Appending to an empty string turns the int into its decimal text. An int passed to
            // setText on its own would be read as a string resource id.
            dataBinding.tvnumtip.setText(bean.ranking + "");
        }
        // call_time is shown as the raw number, without unit or formatting.
        dataBinding.tvminstip.setText(bean.call_time + "");
    }

}
