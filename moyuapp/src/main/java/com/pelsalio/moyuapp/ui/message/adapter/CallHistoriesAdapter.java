/*
 * Renders one call-history row per entry through BaseQuickAdapter and data binding. Each row shows
 * an avatar, nickname, call time, status, an age badge styled by gender, an optional source label,
 * call buttons and a nested flexbox list of comment tags. Taps on the row, the avatar and both
 * call buttons are registered as child clicks for the host to handle. LoadMoreModule lets the list
 * page in more entries.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.message.CallHistoriesBean;
import com.pelsalio.moyuapp.databinding.ItemCallHistoriesBinding;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

import java.util.List;

public class CallHistoriesAdapter extends BaseQuickAdapter<CallHistoriesBean.ListBean, BaseDataBindingHolder<ItemCallHistoriesBinding>> implements LoadMoreModule {
    private FragmentActivity mActivity;
    public CallHistoriesAdapter() {
        super(R.layout.item_call_histories);
        // Each id listed here sends its taps to the adapter's child-click listener, so the host
        // can tell which of the four views was hit.
        addChildClickViewIds(R.id.ctvrview,R.id.iv_head,R.id.iv_call_sound,R.id.iv_call_video);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCallHistoriesBinding> holder, CallHistoriesBean.ListBean item) {
        ItemCallHistoriesBinding binding = holder.getDataBinding();
        ImageLoadeUtils.loadImage(item.getAvatar(),binding.ivHead);
        binding.tvNickname.setText(item.getNick_name());
        // Whatever call_time holds is shown as its plain string form, with no formatting.
        binding.tvTime.setText(item.getCall_time()+"");
        binding.tvState.setText(item.getCall_status());
        // The call buttons show when the user may call (can_call) and the server offers them (button_status).
        if (item.getCan_call() == 1 && item.getButton_status() == 1) {
            binding.ivCallSound.setVisibility(View.VISIBLE);
            binding.ivCallVideo.setVisibility(View.VISIBLE);
        } else {
            binding.ivCallSound.setVisibility(View.GONE);
            binding.ivCallVideo.setVisibility(View.GONE);
        }
        // A null or empty call_from hides the label, so a recycled row does not keep an earlier
        // entry's label.
        if (!TextUtils.isEmpty(item.getCall_from())) {
            binding.heartType.setVisibility(View.VISIBLE);
            binding.heartType.setText(item.getCall_from());
        } else {
            binding.heartType.setVisibility(View.GONE);
        }
        Drawable drawable;
        // A gender of 1 picks one background and icon pair; any other value, including 0, picks
        // the other.
        if (item.getGender() == 1) {
            binding.tvSex.setBackgroundResource(R.mipmap.sex_bog_bg);
            drawable=getContext().getResources().getDrawable(R.mipmap.sex_nan);
        } else {
            binding.tvSex.setBackgroundResource(R.mipmap.sex_bg);
            drawable=getContext().getResources().getDrawable(R.mipmap.sex_w_g);
        }
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());//不设置向对应方向像素被拉伸打印几何均为0
        binding.tvSex.setCompoundDrawables(drawable,null,null,null);
        binding.tvSex.setText(item.getAge()+"");


        // 标签适配器
        List<String> commentTags = item.getComment_tags();
        // With null or empty tags, rvComment has its adapter cleared so a recycled row shows no
        // tags from before.
        if(commentTags != null && commentTags.size() > 0){
            // A new layout manager and tag adapter are created on every bind, so a recycled row
            // never keeps another entry's tag adapter.
            FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(getContext());
            binding.rvComment.setLayoutManager(flexboxLayoutManager1);
            BaseRecyclerMoreAdapter<String> mAdapter =new MsgHistoryTagAdapter(getContext());
            binding.rvComment.setAdapter(mAdapter);
            mAdapter.updateItems(item.getComment_tags());
        } else {
            binding.rvComment.setAdapter(null);
        }
    }
}
