package com.peldazo.diaoyu.bean;

/**
 * An order to pay: an Alipay order string, or else the WeChat Pay fields.
 */
public class PayBean {
    public String alipay;
    public WxInfo weixin;

    public static class WxInfo {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String packages;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
