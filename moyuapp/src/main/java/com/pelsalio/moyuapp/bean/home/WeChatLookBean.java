/*
 * Three strings, close_value, wechat_account and cost_coin; cost_coin is text and must be parsed
 * before any numeric use.
 */
package com.pelsalio.moyuapp.bean.home;

public class WeChatLookBean {
    private String close_value;
    private String wechat_account;
    private String cost_coin;
    public String getClose_value() { return close_value; }
    public String getWechat_account() { return wechat_account; }
    public String getCost_coin() { return cost_coin; }
}
