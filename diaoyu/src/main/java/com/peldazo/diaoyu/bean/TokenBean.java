package com.peldazo.diaoyu.bean;

/**
 * Regist/getsign (IM sign-in: identifier and sign) and Index/checkNew (latest Android version).
 */
public class TokenBean {
    public String identifier;
    public String sign;
    public int banben_android;
    public String url_android;
    public int is_qiang;
    public String android_content;
    public int download_type;
    public String url;
}
