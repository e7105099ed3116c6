/*
 * Lists wallet records by title, money and create_time, passing null where other lists name an
 * image field; rows do nothing when tapped.
 */
package com.peldazo.diaoyu.activity;

/**
 * Wallet detail: the coin income and spending records.
 */
public class DetailActivity extends JsonListActivity {
    @Override
    protected String provideTitle() {
        return "明细";
    }

    @Override
    protected String action() {
        return "User/walletList";
    }

    @Override
    protected RowAdapter provideRows() {
        return new RowAdapter(null, "title", "money", "create_time");
    }
}
