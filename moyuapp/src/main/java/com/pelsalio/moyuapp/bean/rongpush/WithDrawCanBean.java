/*
 * Plain holder of four public string fields: icon, title and two descriptions.
 */
package com.pelsalio.moyuapp.bean.rongpush;

public class WithDrawCanBean {

    public String icon;
    public String title;
    public String desc_1;
    public String desc_2;

}
