/*
 * Binds each user entry of a paged list into an item_my_attention row showing the avatar, the
 * nickname, a gender badge that carries an icon and the age, and an online label. BaseQuickAdapter
 * inflates the layout and calls convert once for each bound row, and LoadMoreModule lets the
 * library attach its load-more handling to this adapter. Taps on the rlhtsrview child reach the
 * child-click listener that the caller sets on the adapter.
 */
package com.pelsalio.moyuapp.ui.me.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;
import com.pelsalio.moyuapp.databinding.ItemMyAttentionBinding;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

public class MyAttentionAdapter extends BaseQuickAdapter<ItemUserInfoBean, BaseDataBindingHolder<ItemMyAttentionBinding>> implements LoadMoreModule {

    public MyAttentionAdapter() {
        super(R.layout.item_my_attention);
        // Registering the id routes clicks on that child view to the adapter's item-child-click
        // listener.
        addChildClickViewIds(R.id.rlhtsrview);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemMyAttentionBinding> holder, ItemUserInfoBean item) {
        ItemMyAttentionBinding data = holder.getDataBinding();


        ImageLoadeUtils.loadImage(item.getAvatar(), data.civHead);
        data.tvName.setText(item.getNick_name());

        Drawable drawable;
        // Gender 1 takes the first branch; any other value, including 0, takes the second.
        if (item.getGender() == 1) { //男
           data.tvSex.setBackgroundResource(R.mipmap.sex_bog_bg);
            drawable = getContext().getResources().getDrawable(R.mipmap.sex_nan);
        } else {
            data.tvSex.setBackgroundResource(R.mipmap.sex_bg);
            drawable = getContext().getResources().getDrawable(R.mipmap.sex_w_g);
        }
        // setCompoundDrawables draws nothing until the drawable has bounds, so it gets its
        // intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        data.tvSex.setCompoundDrawables(drawable, null, null, null);
        // Appending "" turns the age into a String; an int passed to setText would be read as a
        // resource id.
        data.tvSex.setText(item.getAge() + "");
        // Both branches set visibility, text and color, because a recycled row keeps whatever the
        // previous item left in it.
        if(item.getOnline_status()==1){//在线状态（1：在线）
            data.tvOnline.setVisibility(View.VISIBLE);
            data.tvOnline.setText("在线");
            data.tvOnline.setTextColor(Color.parseColor("#333333"));
        }else{
            data.tvOnline.setVisibility(View.GONE);
            data.tvOnline.setText("请勿打扰");
            data.tvOnline.setTextColor(Color.parseColor("#999999"));
        }

    }
}
