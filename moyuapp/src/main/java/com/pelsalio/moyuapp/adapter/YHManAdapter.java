/*
 * Binds rows of a video-call user list: avatar, name, online dot, original price and a styled
 * discount price. Taps on ctlrview and ivcallvideo are handled outside, through the child-click
 * listener of BaseQuickAdapter.
 */
package com.pelsalio.moyuapp.adapter;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.yhvideo.YHUserListBean;
import com.pelsalio.moyuapp.databinding.ItemHomeYhmanTLayoutBinding;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

public class YHManAdapter extends BaseQuickAdapter<YHUserListBean.ListDTO, BaseDataBindingHolder<ItemHomeYhmanTLayoutBinding>> implements LoadMoreModule {
    public YHManAdapter() {
        super(R.layout.item_home_yhman_t_layout);
        addChildClickViewIds(R.id.ctlrview,R.id.ivcallvideo);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHomeYhmanTLayoutBinding> holder, YHUserListBean.ListDTO bean) {
        ItemHomeYhmanTLayoutBinding dataBinding = holder.getDataBinding();
        // The same avatar goes into two image views. An empty one clears both, and any load still on its way.
        ImageLoadeUtils.loadImage(bean.avatar, dataBinding.ivhead);
        ImageLoadeUtils.loadImage(bean.avatar, dataBinding.rivhead);
        dataBinding.tvname.setText(bean.nick_name);
        // The original price is the fixed prefix followed by video_coin_setting, e.g. 50 gives the
        // prefix then "50".
        dataBinding.tvoriprice.setText("原价" + bean.video_coin_setting);
        // Only online_status 1 shows the dot; any other value hides it.
        dataBinding.ivonline.setVisibility(bean.online_status == 1 ? View.VISIBLE : View.GONE);
        // One span holds three parts: the label at 14sp bold in color_FD5748, then the coin image,
        // then the discount at 34sp in the same bold color. Adding "" turns the discount value
        // into text, e.g. 30 becomes "30".
        dataBinding.tvprice.setText(new SpanUtils().
                append("特 惠 ").setFontSize(14, true).setBold().setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FD5748)).
                appendImage(R.mipmap.ivjbiyh, 1).
                append(bean.video_discount_coin + "").setFontSize(34, true).setBold().setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FD5748)).
                create());

    }

}
