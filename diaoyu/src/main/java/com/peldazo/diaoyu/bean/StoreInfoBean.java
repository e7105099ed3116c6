/*
 * Holds the member's store record, Serializable so it can be passed as an extra.
 */
package com.peldazo.diaoyu.bean;

import java.io.Serializable;

/**
 * Store/storeInfo: the member's store.
 */
public class StoreInfoBean implements Serializable {
    /**
     * This is a String here, while MyBean and ShopBean.Shop keep storeId as an int.
     */
    public String storeId;
    public String store_name;
    public String store_img;
    public String wallet;
    public String express;
    public String send_area;
    public String trueName;
    public String tel;
    public String area;
    public String address;
}
