/*
 * Fills each home top-tab row from a HomeTopTabBean: title and subtitle text first, then a
 * two-color gradient on stvbg and an icon on ivImg chosen by the bean's type string. Taps on
 * llmain are forwarded to whatever child click listener the owner registers. setCurrentId stores
 * an id and rebinds every row. Each bind writes both text views, so a recycled row never keeps
 * another tab's text.
 */
package com.pelsalio.moyuapp.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.HomeTopTabBean;
import com.pelsalio.moyuapp.databinding.ItemHsubTopLayoutBinding;

/**
 * Binds the top shortcut tabs. Each known type gets its own gradient and icon.
 */
public class HomeSubTopAdapter extends BaseQuickAdapter<HomeTopTabBean, BaseDataBindingHolder<ItemHsubTopLayoutBinding>> implements LoadMoreModule {
    private String currentId = "";

    public HomeSubTopAdapter() {
        // All tabs share the one layout item_hsub_top_layout. The type changes only the colors and
        // the icon, never the layout.
        super(R.layout.item_hsub_top_layout);
        // Taps on llmain go to the owner's child click listener.
        addChildClickViewIds(R.id.llmain);
    }

    /**
     * The notifyDataSetChanged call rebinds every tab after the id changes, even when only one tab
     * is affected.
     */
    public void setCurrentId(String currentId) {
        this.currentId = currentId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHsubTopLayoutBinding> holder, HomeTopTabBean bean) {
        ItemHsubTopLayoutBinding dataBinding = holder.getDataBinding();
        // An empty name or subtitle clears the view's current text.
        if (!TextUtils.isEmpty(bean.getName())) {
            dataBinding.tvTitle.setText(bean.getName());
        } else {
            dataBinding.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(bean.sub_title)) {
            dataBinding.tvsubtitle.setText(bean.sub_title);
        } else {
            dataBinding.tvsubtitle.setText("");
        }

        // Types match exact strings. An unknown type sets neither gradient nor icon. Colors are
        // resolved through the current top activity's resources.
        switch (bean.getType()) {
            // getType must not return null, because a switch on a null String throws
            // NullPointerException. Each case sets the start color, then the end color, then the
            // icon. For example, "invite" gets the color_FF5A69 to color_FF8A95 gradient and
            // icon_sc_invite.
            case "video_match":
                //视频速聊
                dataBinding.stvbg.setShaderStartColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_FF51A0));
                dataBinding.stvbg.setShaderEndColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_FF8ABF));
                dataBinding.ivImg.setImageResource(R.mipmap.icon_sc_fast_video);
                break;
            case "voice_match":
                //语音速聊
                dataBinding.stvbg.setShaderStartColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_7B8FFF));
                dataBinding.stvbg.setShaderEndColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_7FC1E2));
                dataBinding.ivImg.setImageResource(R.mipmap.icon_sc_fast_sound);
                break;
            case "daily_task":
                //每日红包
                dataBinding.stvbg.setShaderStartColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_FF9049));
                dataBinding.stvbg.setShaderEndColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_FFB68F));
                dataBinding.ivImg.setImageResource(R.mipmap.icon_sc_red_pack);
                break;
            case "invite":
                //邀请
                dataBinding.stvbg.setShaderStartColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_FF5A69));
                dataBinding.stvbg.setShaderEndColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_FF8A95));
                dataBinding.ivImg.setImageResource(R.mipmap.icon_sc_invite);
                break;
        }
    }
}
