/*
 * Holds a store's image path only.
 */
package com.peldazo.diaoyu.bean;

public class StoreImgBean {
    public String store_img;
}
