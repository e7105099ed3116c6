/*
 * Holds one order's details for display: the buyer, the address, the product, the amounts, the
 * payment and the refund state.
 */
package com.peldazo.diaoyu.bean;

/**
 * Order/orderInfo. pay_method 1 Alipay, 2 WeChat; amounts are numbers so freight + orders_total adds up.
 */
public class OrderInfoBean {
    public String orderId;
    public String memberId;
    public String trueName;
    public String tel;
    public String area;
    public String address;
    public String list_img;
    public String product_name;
    public String specs_name;
    public int num;
    /**
     * Both are doubles. For example, 99.5 + 10.0 gives 109.5 without any parsing.
     */
    public double orders_total;
    public double freight;
    public String create_time;
    public int pay_method;
    public String company_name;
    public String leave_word;
    public int is_use_coupon;
    public String use_coupon;
    public String qcode_str;
    public int refund_type;
}
