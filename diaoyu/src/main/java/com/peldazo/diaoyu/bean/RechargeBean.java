package com.peldazo.diaoyu.bean;

import java.util.List;

/**
 * User/rechargePrice: the price options; the last one takes a typed amount.
 */
public class RechargeBean {
    public List<Recharge> list;
}
