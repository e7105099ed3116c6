/*
 * Binds live-room list rows: each row gets a cover image loaded with Glide and center-cropped with
 * rounded corners, plus the style tag, host nickname, room name, member count and an
 * online/offline label. Rows are created from item_home_live by the base adapter, which calls
 * convert for each visible position.
 */
package com.peldazo.diaoyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.bean.LiveListBean;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.ToolsUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.TUIKit;

public class HomeLiveAdapter extends BaseQuickAdapter<LiveListBean.Lists, BaseViewHolder> {

    public HomeLiveAdapter() {
        super(R.layout.item_home_live);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveListBean.Lists item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        Context context = helper.itemView.getContext();
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transforms(new CenterCrop(), new RoundedCorners(ToolsUtils.dp2px(context, 8)));
        options.placeholder(R.mipmap.zhanweitu4);
        // Glide is bound to the application context, so the load follows the app's lifecycle and
        // not the hosting page's; the placeholder stays visible until the path resolved by
        // getImagePath loads.
        Glide.with(TUIKit.getAppContext()).load(GeneralUtil.getImagePath(item.image_path)).apply(options).into(iv_cover);
        helper.setText(R.id.tv_tag, item.style_name);
        helper.setText(R.id.tv_name, item.nickName);
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_hot, String.valueOf(item.member_num));
        // Only status 1 is shown as online; every other value reads as offline.
        helper.setText(R.id.tv_status, item.status == 1 ? "在线" : "离线");
    }
}
