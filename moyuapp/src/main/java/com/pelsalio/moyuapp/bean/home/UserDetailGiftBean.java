/*
 * One gift row with icon, name and count, all held as strings, so num must be parsed before any
 * arithmetic.
 */
package com.pelsalio.moyuapp.bean.home;

public class UserDetailGiftBean {
    private String icon;
    private String name;
    private String num;
    public String getIcon() { return icon; }
    public String getName() { return name; }
    public String getNum() { return num; }
}
