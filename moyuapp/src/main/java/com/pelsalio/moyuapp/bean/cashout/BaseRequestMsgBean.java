/*
 * Holds one public string, msg, with no default or logic.
 */
package com.pelsalio.moyuapp.bean.cashout;

/**
 * 请求后，返回的只有msg的情况。或者通用的接收文字的bean
 */
public class BaseRequestMsgBean {


    public String msg;
}
