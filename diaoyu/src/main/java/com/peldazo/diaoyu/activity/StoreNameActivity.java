/*
 * Edits only the store name: one field, prefilled from "storeName", whose value is staged through
 * setStore_name.
 */
package com.peldazo.diaoyu.activity;

/**
 * Renames the store (current name in "storeName").
 */
public class StoreNameActivity extends StoreFormActivity {
    @Override
    protected String provideTitle() {
        return "店铺名称";
    }

    @Override
    protected String[] hints() {
        return new String[]{"店铺名称"};
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        fill(0, getIntent().getStringExtra("storeName"));
    }

    @Override
    protected void stage(String[] v) {
        // v[0] is the only field, matching the single hint.
        presenter.setStore_name(v[0]);
    }
}
