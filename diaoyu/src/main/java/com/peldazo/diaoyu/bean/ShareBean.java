/*
 * Holds a share target in the share panel: its label and its drawable resource id.
 */
package com.peldazo.diaoyu.bean;

public class ShareBean {
    public String name;
    public int resId;
}
