package com.kd.current.bean;

import java.io.Serializable;

/**
 * One bean covers several record kinds: spending, deposit goods, complaints and gifts. Fields a
 * record lacks keep their defaults.
 */
public class MineBean extends BaseBean {
    public int isSelect;


    public String type;//消费类型 P神豆  DE预付款订单 DB保证金

    /**
     * coin_balance : 16851.00
     * paid_at : 2020-07-20 14:17:53
     */

    public String coin_balance;//
    public String paid_at; //订单支付时间

    /**
     * deposit_goods_id : 101
     * name : 高级缴费
     * description : 高级缴费
     * sell_price : 84000.00
     * orig_price : null
     * swap_coin : 10000.00
     * add_coin : 5000.00
     */

    public int deposit_goods_id;
    public String description;
    /**
     * Prices stay strings so sample values such as 84000.00 keep their two decimals.
     */
    public String sell_price;
    public String orig_price;
    public int add_coin;
    public int swap_coin;
    /**
     * The nested copy keeps swap_coin as a string, unlike the int swap_coin above.
     */
    public DepositGoodsBean depositGoods;


    /**
     * user_balance : 98000.00
     * complaint_group_id : 2
     */
    public String apple_id;
    public String gave_at;//创建时间
    public String quantity;
    public String user_balance;//礼物余额

    public String pay_way; //支付（或）兑换的方式
    public String price;//支付（或）兑换价格，单位元


    /**
     * complaint_group_id : 2
     * user_cover_id : 31
     */
    public int complaint_group_id;//投诉类型
    public int user_cover_id;


    public giftMineBean gift;
    public friendMineBean friend;

    /**
     * name : 契诃夫
     */
    public String image;//头像
    public String name;//描述

    public static class DepositGoodsBean implements Serializable {
        /**
         * name : 高级缴费
         * sell_price : 84000.00
         * swap_coin : 10000.00
         */
        public String name;
        public String sell_price;
        public String swap_coin;
    }

    public static class giftMineBean implements Serializable {
        /**
         * icon :
         * name : 酒吧
         */
        public String icon;
        public String name;
    }

    public static class friendMineBean implements Serializable {
        public String nickname;
    }
}
