/*
 * Carries a single int switch that reads 0 unless assigned.
 */
package com.pelsalio.moyuapp.bean.base.httpbean;

public class GifButtionStateBean {

    public int gift_kg;// 礼物按钮开关

}
