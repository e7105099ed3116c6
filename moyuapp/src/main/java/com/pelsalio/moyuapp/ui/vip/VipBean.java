package com.pelsalio.moyuapp.ui.vip;

/** One VIP plan or right of VIP_BUY_CONFIG; the config itself holds the plans (list) and the rights (rights). */
public class VipBean {
    public String id;
    public String title;
    public String price;
    public String icon;
    public java.util.List<VipBean> list;
    public java.util.List<VipBean> rights;
}
