/*
 * Pairs an account type string with an integer status, getters only.
 */
package com.pelsalio.moyuapp.bean.login;

public class BindOtherAccountBean {
    private String type;
    private int status;
    public String getType() { return type; }
    public int getStatus() { return status; }
}
