/*
 * Fills each item_shop_store row from a ShopBean.Shop. The name goes straight into the text view,
 * and store_img passes through GeneralUtil.getImagePath before GlideLoad puts it into the logo
 * view.
 */
package com.peldazo.diaoyu.adapter;

import android.content.Context;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.bean.ShopBean;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.GlideLoad;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Store list row: store image and name.
 */
public class ShopAdapter extends BaseQuickAdapter<ShopBean.Shop, BaseViewHolder> {

    public ShopAdapter(Context context, List<ShopBean.Shop> data) {
        super(R.layout.item_shop_store, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.Shop item) {
        helper.setText(R.id.tv_store_name, item.store_name);
        // The last argument 2 is the same one TikTokAdapter passes for the author's head image;
        // the feed cover uses 1.
        GlideLoad.getInstance().glideLoad(mContext, GeneralUtil.getImagePath(item.store_img), helper.getView(R.id.iv_store_logo), 2);
    }
}
