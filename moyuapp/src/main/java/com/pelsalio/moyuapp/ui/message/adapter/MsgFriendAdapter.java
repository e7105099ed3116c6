/*
 * Binds intimate-friend rows with data binding. It fills the avatar, name, activity text and
 * online time, and it shows the intimacy value only when the item allows it. The adapter registers
 * the tappable views as child clicks, which go to whatever child-click handler the owner sets.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.message.MsgFriendBean;
import com.pelsalio.moyuapp.databinding.ItemMsgFriendBinding;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

/** Intimate friends: avatar, name, last active, intimacy value; row/avatar and heart taps are child clicks. */
public class MsgFriendAdapter extends BaseQuickAdapter<MsgFriendBean.ListDTO, BaseDataBindingHolder<ItemMsgFriendBinding>> implements LoadMoreModule {

    public MsgFriendAdapter() {
        super(R.layout.item_msg_friend);
        // Taps on these four views go to the owner's child-click listener, not to the item-click
        // listener.
        addChildClickViewIds(R.id.ctlrview, R.id.iv_head, R.id.iv_heart_value, R.id.tv_heart_value);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemMsgFriendBinding> holder, MsgFriendBean.ListDTO item) {
        ItemMsgFriendBinding b = holder.getDataBinding();
        // If there is no binding, the row is left unfilled instead of failing.
        if (b == null) return;
        ImageLoadeUtils.loadImage(item.getAvatar(), b.ivHead);
        b.tvName.setText(item.getNick_name() == null ? "" : item.getNick_name());
        b.tvActive.setText(item.tv_active == null ? "" : item.tv_active);
        b.tvTime.setText(item.getOnline_time() == null ? "" : item.getOnline_time());
        // Only a show_close of exactly 1 shows the heart icon and value; any other value hides
        // both.
        boolean show = item.getShow_close() == 1;
        b.ivHeartValue.setVisibility(show ? View.VISIBLE : View.GONE);
        b.tvHeartValue.setVisibility(show ? View.VISIBLE : View.GONE);
        double v = item.getClose_value();
        // Whole values lose their decimal point: 36.0 shows as "36°C" and 36.5 shows as "36.5°C".
        // A large value is cut down when cast to long.
        b.tvHeartValue.setText((v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v)) + "°C");
    }
}
