/*
 * Lists the goods of one store by adding the "storeId" extra to the default member and page-1
 * parameters. Tapping a row opens that product's detail.
 */
package com.peldazo.diaoyu.activity;

import android.os.Bundle;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The goods of the store "storeId"; a row opens the product.
 */
public class GoodShopActivity extends JsonListActivity {
    @Override
    protected String provideTitle() {
        return "店铺商品";
    }

    @Override
    protected String action() {
        return "Store/goodsList";
    }

    @Override
    protected Map<String, Object> params() {
        Map<String, Object> map = super.params();
        // The extra is read as an int, matching the putInt in GoodDetailActivity; when it is
        // missing, storeId 0 is sent.
        map.put("storeId", getIntent().getIntExtra("storeId", 0));
        return map;
    }

    @Override
    protected RowAdapter provideRows() {
        return new RowAdapter("list_img", "product_name", "price");
    }

    @Override
    protected void onRow(JsonObject row) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", ScreenApi.str(row, "productId"));
        startActivity(GoodDetailActivity.class, bundle);
    }
}
