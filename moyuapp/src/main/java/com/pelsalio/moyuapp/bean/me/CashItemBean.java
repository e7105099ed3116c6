/*
 * Holds one selectable amount entry: a price string, a coin-cost string and a selection flag. The
 * string getters turn null into an empty string, so callers can display them without null checks.
 */
package com.pelsalio.moyuapp.bean.me;

public class CashItemBean {

    private String rmb;
    private String cost_coin;
    private boolean isChoice;

    /**
     * Public and without accessors; being an int, it reads 0 when never set.
     */
    public int is_new;

    public String getCost_coin() {
        return cost_coin == null ? "" : cost_coin;
    }

    public String getRmb() {
        return rmb == null ? "" : rmb;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setCost_coin(String cost_coin) {
        this.cost_coin = cost_coin;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public CashItemBean(String rmb, String cost_coin, boolean isChoice) {
        this.rmb = rmb;
        this.cost_coin = cost_coin;
        this.isChoice = isChoice;
    }

    /**
     * Leaves both strings null, which getRmb and getCost_coin then report as empty strings.
     */
    public CashItemBean() {
    }
}
