package com.peldazo.diaoyu.bean;

/**
 * Message/unread: count4 = unread notices.
 */
public class UnreadBean {
    public int count4;
}
