/*
 * Holds the verfy_token and biz_no strings, each readable through a getter.
 */
package com.pelsalio.moyuapp.bean.base;

public class IdentityTokenBean {
    private String verfy_token;
    private String biz_no;
    public String getVerfy_token() { return verfy_token; }
    public String getBiz_no() { return biz_no; }
}
