/*
 * Plain holder of public string fields: a task type, icon, title, two descriptions and coin, plus
 * a second group of icon, title and three descriptions named with a wait prefix.
 */
package com.pelsalio.moyuapp.bean.rongpush;

public class ImproveInfoSuccessBean {

    public String task_type;
    public String icon;
    public String title;
    public String desc_1;
    public String desc_2;
    public String coin;
    public String waitIcon;
    public String waitTitle;
    public String waitDesc_1;
    public String waitDesc_2;
    public String waitDesc_3;

}
