/*
 * Plain holder of five public string fields: icon, title, two descriptions and coin.
 */
package com.pelsalio.moyuapp.bean.rongpush;

public class ImproveInfoBean {

    public String icon;
    public String title;
    public String desc_1;
    public String coin;
    public String desc_2;

}
