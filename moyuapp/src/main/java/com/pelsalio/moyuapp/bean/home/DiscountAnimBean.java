/*
 * Carries one discount string, set only through the constructor.
 */
package com.pelsalio.moyuapp.bean.home;

public class DiscountAnimBean {
    private String discount;
    public String getDiscount() { return discount; }
    public DiscountAnimBean(String discount) {
        this.discount = discount;
    }
}
