/*
 * Holds the User/rechargePrice answer: the status code and the price options.
 */
package com.peldazo.diaoyu.bean;

public class RechargeBaseBean {
    public int code;
    public RechargeBean data;
}
