/*
 * Holds one offer's new and old price, coin_text, discount and two button labels as strings, plus
 * remain_time as an int.
 */
package com.pelsalio.moyuapp.bean.guide;

public class DialogNewRechargeBean {
    /**
     * This is the only numeric field; prices and discount stay strings, so any arithmetic on them
     * needs parsing first.
     */
    private int remain_time;
    private String new_price;
    private String old_price;
    private String coin_text;
    private String button_text;
    private String button2_text;
    private String discount;
    public int getRemain_time() { return remain_time; }
    public String getNew_price() { return new_price; }
    public String getOld_price() { return old_price; }
    public String getCoin_text() { return coin_text; }
    public String getButton_text() { return button_text; }
    public String getButton2_text() { return button2_text; }
    public String getDiscount() { return discount; }
}
