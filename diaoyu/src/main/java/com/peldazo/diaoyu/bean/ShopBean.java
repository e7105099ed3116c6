package com.peldazo.diaoyu.bean;

import java.util.List;

/**
 * Store/storeList answers a list of Shop.
 */
public class ShopBean {
    public List<Shop> list;

    public static class Shop {
        public int storeId;
        public String store_name;
        public String store_img;
    }
}
