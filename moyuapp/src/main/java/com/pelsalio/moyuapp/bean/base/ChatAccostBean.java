/*
 * Carries a gift's icon, coin amount and show image, all as strings, read through getters only.
 */
package com.pelsalio.moyuapp.bean.base;

public class ChatAccostBean {
    private String gift_icon;
    private String gift_coin;
    private String gift_show_image;
    public String getGift_icon() { return gift_icon; }
    public String getGift_coin() { return gift_coin; }
    public String getGift_show_image() { return gift_show_image; }
}
