/*
 * Binds each follower entry into an item_my_fans row with the avatar, the nickname, a gender badge
 * holding the age, and a follow button that shows only when is_followed is not 1. Clicks on the
 * row container and on the follow button are both registered as child clicks. The caller's
 * listener gets the position and tells the two apart by view id.
 */
package com.pelsalio.moyuapp.ui.me.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.ItemUserInfoBean;
import com.pelsalio.moyuapp.databinding.ItemMyFansBinding;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

public class MyFansAdapter extends BaseQuickAdapter<ItemUserInfoBean, BaseDataBindingHolder<ItemMyFansBinding>> implements LoadMoreModule {

    public MyFansAdapter() {
        super(R.layout.item_my_fans);
        // Both ids go to the same child-click listener, so the handler must check which view was
        // clicked.
        addChildClickViewIds(R.id.rlfansrview, R.id.tv_attention);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemMyFansBinding> holder, ItemUserInfoBean item) {
        ItemMyFansBinding data = holder.getDataBinding();

        ImageLoadeUtils.loadImage(item.getAvatar(),data.civHead);
        data.tvName.setText(item.getNick_name());

        Drawable drawable;
        if (item.getGender() == 1) { //男
            data.tvSex.setBackgroundResource(R.mipmap.sex_bog_bg);
            // Resources are read through ActivityUtils.getTopActivity(), so binding needs an
            // activity in the app's activity stack.
            drawable = ActivityUtils.getTopActivity().getResources().getDrawable(R.mipmap.sex_nan);
        } else {
            data.tvSex.setBackgroundResource(R.mipmap.sex_bg);
            drawable = ActivityUtils.getTopActivity().getResources().getDrawable(R.mipmap.sex_w_g);
        }

        // Without bounds the compound drawable would not be drawn; they are set to its intrinsic
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        data.tvSex.setCompoundDrawables(drawable, null, null, null);
        data.tvSex.setText(item.getAge() + "");
        // The visibility is set in both branches so a recycled row never keeps the previous item's
        // button state.
        if(1 == item.getIs_followed()){
            data.tvAttention.setVisibility(View.GONE);
        }else{
            data.tvAttention.setVisibility(View.VISIBLE);
        }
    }


}
