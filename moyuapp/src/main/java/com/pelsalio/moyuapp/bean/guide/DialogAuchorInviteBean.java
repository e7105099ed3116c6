/*
 * Holds recharge_percent and income_percent, both kept as strings.
 */
package com.pelsalio.moyuapp.bean.guide;

public class DialogAuchorInviteBean {
    private String recharge_percent;
    private String income_percent;
    public String getRecharge_percent() { return recharge_percent; }
    public String getIncome_percent() { return income_percent; }
}
