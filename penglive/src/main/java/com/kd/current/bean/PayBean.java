/*
 * Gson maps these fields from a WeChat prepay order; the JSON key package goes to packageX because
 * package is a Java keyword.
 */
package com.kd.current.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay order (the server's wxpay.app_config).
 */
public class PayBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    @SerializedName("package")
    public String packageX;
    public String sign;
}
