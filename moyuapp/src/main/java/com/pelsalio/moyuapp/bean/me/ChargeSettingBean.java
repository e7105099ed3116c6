/*
 * One option: an integer level_limit, a coin value held as a string and label text; coin needs
 * parsing for numeric use.
 */
package com.pelsalio.moyuapp.bean.me;

public class ChargeSettingBean {
    private int level_limit;
    private String coin;
    private String text;
    public int getLevel_limit() { return level_limit; }
    public String getCoin() { return coin; }
    public String getText() { return text; }
}
