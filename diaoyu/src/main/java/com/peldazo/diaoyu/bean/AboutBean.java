package com.peldazo.diaoyu.bean;

/**
 * User/about: the start tip and the promotion price.
 */
public class AboutBean {
    public String index_message;
    public String tui_price;
}
