/*
 * Binds each quick voice message to one list row, showing its duration followed by 秒 (seconds) and
 * its voice tag, and registers the send and play areas for child clicks that the owning screen
 * handles.
 */
package com.pelsalio.moyuapp.ui.message.topic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.message.QuickTextBean;
import com.pelsalio.moyuapp.databinding.ItemQuickVoiceLayoutBinding;

import org.jetbrains.annotations.NotNull;

public class QuickTopVoiceAdapter extends BaseQuickAdapter<QuickTextBean.MsgArrDTO, BaseDataBindingHolder<ItemQuickVoiceLayoutBinding>> {


    public QuickTopVoiceAdapter() {
        super(R.layout.item_quick_voice_layout);
        // Child clicks on these two ids reach whichever OnItemChildClickListener the fragment
        // sets.
        addChildClickViewIds(R.id.llsend, R.id.rl_play_item_vocie);
    }


    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemQuickVoiceLayoutBinding> helper, QuickTextBean.MsgArrDTO item) {
        ItemQuickVoiceLayoutBinding binding = helper.getDataBinding();
        binding.tvItemTitle.setText(item.duration + "秒");
        binding.tvvoicetag.setText(item.voice_tag);
    }
}
