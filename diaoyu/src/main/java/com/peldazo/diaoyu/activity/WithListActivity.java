/*
 * Shows the User/withdrawList response through JsonListActivity. Each row reads the money,
 * status_text and create_time keys, and the first RowAdapter slot is left null.
 */
package com.peldazo.diaoyu.activity;

/**
 * Withdrawal records of the earnings.
 */
public class WithListActivity extends JsonListActivity {
    @Override
    protected String provideTitle() {
        return "提现明细";
    }

    @Override
    protected String action() {
        return "User/withdrawList";
    }

    @Override
    protected RowAdapter provideRows() {
        return new RowAdapter(null, "money", "status_text", "create_time");
    }
}
