/*
 * Fetches one product by the "productId" extra. When the answer arrives, it fills the picture,
 * name, price and description views and enables the store button, which opens that product's store
 * list by storeId.
 */
package com.peldazo.diaoyu.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.BasePresenter;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.GlideLoad;

import java.util.HashMap;

/**
 * A product ("productId"): picture, name, price and description, and a way into its store.
 */
public class GoodDetailActivity extends ToolBarColorActivity<BasePresenter> {
    @Override
    protected int provideContentViewId() {
        return R.layout.screen_good_detail;
    }

    @Override
    protected String provideTitle() {
        return "商品详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        HashMap<String, Object> map = ScreenApi.me();
        map.put("productId", getIntent().getStringExtra("productId"));
        ScreenApi.post(this, "Store/goodsInfo", map, data -> {
            // A missing or non-object answer leaves every view empty and the store button without
            // a listener.
            if (data == null || !data.isJsonObject()) return;
            JsonObject good = data.getAsJsonObject();
            GlideLoad.getInstance().glideLoad(this, GeneralUtil.getImagePath(ScreenApi.str(good, "list_img")), (ImageView) findViewById(R.id.iv_good_image), 1);
            ((TextView) findViewById(R.id.tv_good_name)).setText(ScreenApi.str(good, "product_name"));
            ((TextView) findViewById(R.id.tv_good_price)).setText("¥" + ScreenApi.str(good, "price"));
            ((TextView) findViewById(R.id.tv_good_content)).setText(ScreenApi.str(good, "content"));
            // The listener is set only inside the callback, so the button does nothing until the
            // product has loaded.
            findViewById(R.id.bt_good_shop).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // Without a storeId the store list opens with 0, the same default GoodShopActivity
                // reads when the extra is absent.
                bundle.putInt("storeId", good.has("storeId") ? good.get("storeId").getAsInt() : 0);
                startActivity(GoodShopActivity.class, bundle);
            });
        });
    }
}
