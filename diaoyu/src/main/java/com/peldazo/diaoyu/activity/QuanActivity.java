/*
 * Lists the member's coupons from User/couponList, with each coupon's name as the title and its
 * amount and end time beneath, and no image.
 */
package com.peldazo.diaoyu.activity;

/**
 * The member's coupons.
 */
public class QuanActivity extends JsonListActivity {
    @Override
    protected String provideTitle() {
        return "优惠券";
    }

    @Override
    protected String action() {
        return "User/couponList";
    }

    @Override
    protected RowAdapter provideRows() {
        return new RowAdapter(null, "name", "money", "end_time");
    }
}
