/*
 * Lists paid promotion packages from User/tuiList, each row with its name and price, and sends the
 * tapped package's recordId to VipTwoActivity.
 */
package com.peldazo.diaoyu.activity;

import android.os.Bundle;

import com.google.gson.JsonObject;

/**
 * Paid promotion packages (to gain fans); a row goes to paying for it.
 */
public class PayShopActivity extends JsonListActivity {
    @Override
    protected String provideTitle() {
        return "推广";
    }

    @Override
    protected String action() {
        return "User/tuiList";
    }

    @Override
    protected RowAdapter provideRows() {
        // There is no image key, so the row image stays hidden.
        return new RowAdapter(null, "name", "price");
    }

    @Override
    protected void onRow(JsonObject row) {
        Bundle bundle = new Bundle();
        bundle.putString("recordId", ScreenApi.str(row, "recordId"));
        startActivity(VipTwoActivity.class, bundle);
    }
}
