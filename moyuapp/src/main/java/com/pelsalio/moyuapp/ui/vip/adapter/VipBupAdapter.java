/*
 * Shows VipBean pricing rows and highlights the row whose id equals currentId with a warm palette.
 * All other rows get a neutral white and grey palette. setCurrentId changes the selection and
 * redraws the whole list, so the previously selected row and the newly selected row both repaint.
 * Clicks on the rltype child of a row go to the adapter's child-click listener.
 */
package com.pelsalio.moyuapp.ui.vip.adapter;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.databinding.ItemVipUpLayoutBinding;
import com.pelsalio.moyuapp.ui.vip.VipBean;

public class VipBupAdapter extends BaseQuickAdapter<VipBean, BaseDataBindingHolder<ItemVipUpLayoutBinding>> {

    /**
     * Id of the highlighted row. convert calls equals on it, so it must never be null. Passing
     * null to setCurrentId makes the next bind throw NullPointerException.
     */
    private String currentId = "";

    public VipBupAdapter() {
        super(R.layout.item_vip_up_layout);
        addChildClickViewIds(R.id.rltype);
    }


    /**
     * A full notifyDataSetChanged is needed because the old selected row must lose its highlight
     * and the new one must gain it, and the adapter does not track either position.
     */
    public void setCurrentId(String currentId) {
        this.currentId = currentId;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseDataBindingHolder<ItemVipUpLayoutBinding> holder, VipBean item) {
        ItemVipUpLayoutBinding binding = holder.getDataBinding();

        binding.tvtop.setText(item.title);
        // This title is shown only briefly, because both branches below replace tvcenter's text
        // with a price span.
        binding.tvcenter.setText(item.title);
        binding.tvbottom.setText(item.title);

        // currentId is the receiver of equals, so a null item.id simply counts as not selected.
        if(currentId.equals(item.id)){

            binding.stvpaybg.setSolid(Utils.getApp().getResources().getColor(R.color.color_FFF6E6));
            binding.stvpaybg.setStrokeColor(Utils.getApp().getResources().getColor(R.color.color_FFBF76));
            binding.tvtop.setTextColor(Utils.getApp().getResources().getColor(R.color.color_714C1B));
            binding.tvbottom.setTextColor(Utils.getApp().getResources().getColor(R.color.color_714C1B));

            // Builds three spans in one text. First a "¥" at 16dp, then item.price bold at 24dp,
            // then item.price again at 14dp with a strikethrough. For a price of "30" the text
            // reads ¥3030, and the last "30" is small and struck through. In the selected state
            // all three parts share one color.
            binding.tvcenter.setText(new SpanUtils()
                    .append("¥")
                    .setFontSize(16,true)
                    .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_714C1B))
                    .append(item.price)
                    .setFontSize(24,true)
                    .setBold()
                    .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_714C1B))
                    .append(item.price)
                    .setStrikethrough()
                    .setFontSize(14,true)
                    .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_714C1B))
                    .create());



        }else{

            // Unselected palette. It resets every property set in the selected branch, so a
            // recycled row that was highlighted does not keep the warm colors.
            binding.stvpaybg.setSolid(Utils.getApp().getResources().getColor(R.color.color_ffffff));
            binding.stvpaybg.setStrokeColor(Utils.getApp().getResources().getColor(R.color.color_9E9E9E));
            binding.tvtop.setTextColor(Utils.getApp().getResources().getColor(R.color.color_333333));
            binding.tvbottom.setTextColor(Utils.getApp().getResources().getColor(R.color.color_9E9E9E));

            // Same three-part layout as the selected state. The struck-through price uses the
            // lighter grey here, while the first two parts use the dark text color.
            binding.tvcenter.setText(new SpanUtils()
                    .append("¥")
                    .setFontSize(16,true)
                    .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_333333))
                    .append(item.price)
                    .setFontSize(24,true)
                    .setBold()
                    .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_333333))
                    .append(item.price)
                    .setStrikethrough()
                    .setFontSize(14,true)
                    .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_9E9E9E))
                    .create());



        }
    }
}
