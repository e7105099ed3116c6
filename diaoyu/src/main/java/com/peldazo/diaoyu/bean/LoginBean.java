package com.peldazo.diaoyu.bean;

/**
 * Regist/login, wechatLogin and bind: the member now signed in.
 */
public class LoginBean {
    public String memberId;
    public String tel;
}
