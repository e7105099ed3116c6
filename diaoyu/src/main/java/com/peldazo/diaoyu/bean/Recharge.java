/*
 * Holds one recharge price option and whether it is the selected one.
 */
package com.peldazo.diaoyu.bean;

public class Recharge {
    public String price;
    public boolean is_select;
}
