package com.pelsalio.moyuapp.ui.vip;

/** One VIP plan of VIP_BUY_CONFIG. */
public class VipBean {
    public String id;
    public String title;
    public String price;
}
