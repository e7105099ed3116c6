/*
 * Holds a payment answer: the status code and the order to pay.
 */
package com.peldazo.diaoyu.bean;

public class PayBaseBean {
    public int code;
    public PayBean data;
}
