/*
 * Groups two HSvgaBean lists, gift_list and bag_list, with the gift_num list of GiftNumBean
 * entries.
 */
package com.pelsalio.moyuapp.bean.gift;

import java.util.List;

public class GiftPackBean {
    private List<HSvgaBean> gift_list;
    private List<HSvgaBean> bag_list;
    private List<GiftNumBean> gift_num;
    public List<HSvgaBean> getGift_list() { return gift_list; }
    public List<HSvgaBean> getBag_list() { return bag_list; }
    public List<GiftNumBean> getGift_num() { return gift_num; }
}
