/*
 * Gathers the data for a withdrawal screen: a fee rate and tip, income coins, limit and unit
 * amounts, rule text, the payout account with its holder name and type, and the list of
 * CashItemBean amounts to choose from. Only getFee_tip replaces null with an empty string; the
 * other string and list getters can return null.
 */
package com.pelsalio.moyuapp.bean.me;

import java.util.List;

public class WithdrawBean {
    private double fee_percent;
    private String fee_tip;
    private double income_coin;
    private double withdraw_limit;
    private double withdraw_unit;
    private String rules;
    private String account;
    private String real_name;

    /**
     * An int code that reads 0 when it is never set.
     */
    private int account_type;

    /**
     * Each CashItemBean carries its own isChoice flag, so the selected entry is tracked inside the
     * list items rather than in this class.
     */
    private List<CashItemBean> withdraw_list;

    public String getAccount() {
        return account;
    }

    public int getAccount_type() {
        return account_type;
    }

    public double getFee_percent() {
        return fee_percent;
    }

    /**
     * The only null-safe getter here, so fee_tip can go straight into text output.
     */
    public String getFee_tip() {
        return fee_tip == null ? "" : fee_tip;
    }

    public double getIncome_coin() {
        return income_coin;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getRules() {
        return rules;
    }

    public double getWithdraw_limit() {
        return withdraw_limit;
    }

    public List<CashItemBean> getWithdraw_list() {
        return withdraw_list;
    }

    public double getWithdraw_unit() {
        return withdraw_unit;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public void setFee_percent(double fee_percent) {
        this.fee_percent = fee_percent;
    }

    public void setFee_tip(String fee_tip) {
        this.fee_tip = fee_tip;
    }

    public void setIncome_coin(double income_coin) {
        this.income_coin = income_coin;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setWithdraw_limit(double withdraw_limit) {
        this.withdraw_limit = withdraw_limit;
    }

    public void setWithdraw_list(List<CashItemBean> withdraw_list) {
        this.withdraw_list = withdraw_list;
    }

    public void setWithdraw_unit(double withdraw_unit) {
        this.withdraw_unit = withdraw_unit;
    }
}
